/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.belrevik.acn.business.event;

public class RefreshOfferOrderEvent {}
