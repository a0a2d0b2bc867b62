/*
 * Combines click, long-click, check, text, editor-action, search-query and seek-bar listener
 * interfaces, with empty default bodies. An implementer can register itself for any of these views
 * and override only the callbacks it needs.
 */
package com.belrevik.acn.business.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView

interface ViewEvent : View.OnClickListener, View.OnLongClickListener,
    CompoundButton.OnCheckedChangeListener, TextWatcher,
    TextView.OnEditorActionListener, SearchView.OnQueryTextListener,
    SeekBar.OnSeekBarChangeListener {

    override fun onClick(view: View?) {
    }

    /**
     * Returning false means the long click is not consumed, so the view's normal handling still
     * runs.
     */
    override fun onLongClick(view: View?) = false

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * By default the editor action is not handled, which leaves the system's default behavior for
     * it.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Returning false lets SearchView carry out its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
