/*
 * Names two kinds of element contribution: an expression or an element list.
 */
package tech.melritra.regulations.enums;

public enum ElementContributionType {
    EXPRESSION,
    ELEMENT_LIST
}
