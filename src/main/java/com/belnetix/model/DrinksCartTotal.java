/*
 * Holds a cart summary pair: the item count and the summed price.
 */
package com.belnetix.model;

public class DrinksCartTotal {
	public int totalNumber;
	public double totalPrice;
}
