/*
 * Covers the add-customer form. type writes into a labelled field, the industry picker is answered
 * through PickerDialogs, and the title's save button runs the checks. The first test fills every
 * field and is refused until a licence image is picked from the gallery. It then checks the review
 * screen and the customer record found by brand search. The second test shows the order in which
 * empty required fields are reported.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.common.utils.PickerDialogs;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A special customer sent for pre-approval with its licence photo, uploaded through OBS. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerActTest {

    /**
     * Writes into the edit text inside a NormalEditTextLabelLineView, the field a user would type
     * into; any other view type at this id ends in a ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((NormalEditTextLabelLineView) activity.findViewById(id)).getLabelContent().setText(text);
    }

    @Test
    public void aCustomerWithItsLicenceGoesToReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted up front so the image selection can go
        // straight on to the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13800000001");
        AddCustomerAct activity = Robolectric.buildActivity(AddCustomerAct.class).setup().get();
        TextView save = activity.findViewById(R.id.titleRigthTv);
        type(activity, R.id.customer_name, "宁波海曙明远贸易有限公司");
        type(activity, R.id.socialCredit_code, "91330203MA2CJ9QX7T");
        type(activity, R.id.brand_name, "明远");
        activity.findViewById(R.id.customer_industry).performClick();
        // The test waits for the picker to show before choosing entry 5, which the stored record
        // later reports as 家居建材.
        idleUntil(PickerDialogs::showing);
        PickerDialogs.choose(5);

        save.performClick();
        // With the text fields and the industry set, the licence is the only missing piece, so
        // save is refused with the upload prompt.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.imageSelectRl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openGalleryTv).performClick();
        Gallery.pick(activity, "licence.png");
        RecyclerView files = activity.findViewById(R.id.addImageRv);
        // One row in the file list means the pick was accepted, and that row shows the picked
        // file's name.
        idleUntil(() -> files.getChildCount() == 1);
        assertEquals("licence.png", ((TextView) files.getChildAt(0).findViewById(R.id.fileNameTv)).getText().toString());
        save.performClick();
        // A successful save finishes the activity, so the test waits on isFinishing before
        // checking what was started.
        idleUntil(activity::isFinishing);

        assertEquals(CustomerReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The record is looked up by brand on page 1 with 15 per page. The first hit is expected
        // to be the customer just saved, carrying its credit code, the chosen industry and Y in
        // AduitFlag.
        QccSearchEntity.ListBean stored = await(CommApi.instance().qccSearchV2("明远", 1, 15)).getList().get(0);
        assertEquals("91330203MA2CJ9QX7T", stored.getCreditCode());
        assertEquals("家居建材", stored.getIndustryName());
        assertEquals("Y", stored.getAduitFlag());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedWithItsMessage() throws Exception {
        signIn("13800000001");
        AddCustomerAct activity = Robolectric.buildActivity(AddCustomerAct.class).setup().get();
        TextView save = activity.findViewById(R.id.titleRigthTv);
        type(activity, R.id.customer_name, "宁波海曙明远贸易有限公司");
        type(activity, R.id.brand_name, "明远");

        save.performClick();
        // With name and brand filled, the credit code is the first empty field reported. Once it
        // is filled, the missing industry comes next, so the checks run in that order and stop at
        // the first failure.
        assertEquals("请输入统一社会信用代码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.socialCredit_code, "91330203MA2CJ9QX7T");
        save.performClick();
        assertEquals("请选择客户行业", ShadowToast.getTextOfLatestToast());
    }
}
