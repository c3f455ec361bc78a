/*
 * Lists the two kinds of amount: a simple value or a percentage.
 */
package tech.melritra.regulations.enums;

public enum AmountType {
    SIMPLE, PERCENTAGE
}
