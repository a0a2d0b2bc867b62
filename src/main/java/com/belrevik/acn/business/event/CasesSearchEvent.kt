/*
 * Carries an optional search key as a plain event object.
 */
package com.belrevik.acn.business.event

class CasesSearchEvent(val searchKey: String?)
