/*
 * Carries a tab position as a plain event object with no range check.
 */
package com.belrevik.acn.business.event

class CasesTabJumpEvent(val position: Int)
