/*
 * An empty class with no fields or methods.
 */
package com.alroria.iwannabethejumper;

public class MyLabel {

}
