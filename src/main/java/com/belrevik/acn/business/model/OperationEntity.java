/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package com.belrevik.acn.business.model;

public class OperationEntity {
}
