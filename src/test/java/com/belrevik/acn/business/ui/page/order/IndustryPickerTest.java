/*
 * Drives the industry field of the standard order's customer screen through its wheel picker.
 * Clicking the field opens a dialog; the test finds the wheel in that dialog that holds items,
 * turns it to one entry and presses the confirm button. The field must then show the chosen label
 * and keep the dictionary code as its tag. Two helpers locate the picker's views by walking the
 * dialog's view tree by type and text.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevik.acn.business.R;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The industry picker of the standard order's customer step (PickerViewUtil's dictionary picker
 * over the server's "industry" dictionary).
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryPickerTest {

    /**
     * Depth-first walk that adds every view of the given type, the root included, in layout order.
     * The same list is passed down and returned, so callers start it empty and get all matches
     * back.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Returns the first wheel in the latest dialog that holds items. It returns null while no
     * dialog is showing or while every wheel is still empty, so polling it waits for the
     * dictionary to load.
     */
    private static WheelView shownWheel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        for (WheelView wheel : find(dialog.getWindow().getDecorView(), WheelView.class, new ArrayList<>())) {
            if (wheel.getItemsCount() > 0) {
                return wheel;
            }
        }
        return null;
    }

    @Test
    public void theChosenIndustryReachesTheFieldAndTheScreensCallback() throws Exception {
        signIn("13800000001");
        OrderStandardCustomerAct screen = Robolectric.buildActivity(OrderStandardCustomerAct.class).setup().get();
        TextView industry = screen.findViewById(R.id.customIndustryTv);

        industry.performClick();
        idleUntil(() -> shownWheel() != null);
        WheelView wheel = shownWheel();
        // 房地产, 汽车, 教育培训, 餐饮美食, 金融保险, 家居建材
        assertEquals(6, wheel.getItemsCount());
        // Index 4 is the fifth entry in the listed order, 金融保险, and the tag check below expects
        // code dic-industry-005 for it.
        wheel.setCurrentItem(4);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Every TextView reading 确定 is clicked; the loop does not stop at the first, so a second
        // match would be clicked as well.
        for (TextView button : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }

        assertFalse(picker.isShowing());
        assertEquals("金融保险", industry.getText().toString());
        // The tag holds the dictionary code, while the text holds only the label.
        assertEquals("dic-industry-005", industry.getTag());
    }
}
