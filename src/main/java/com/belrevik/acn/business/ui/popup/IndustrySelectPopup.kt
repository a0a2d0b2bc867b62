/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.belrevik.acn.business.ui.popup

class IndustrySelectPopup
