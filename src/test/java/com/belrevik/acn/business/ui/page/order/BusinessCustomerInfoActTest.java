/*
 * Tests the customer step of a custom-product order, opened from a quotation id or, with
 * fromDetail, from a past order. open waits until the signer field is filled, taken as the mark
 * that loaded data is shown. nextStep presses next, checks that the plan screen was started and
 * parses the order carried in its data extra. The tests cover changing the signing company through
 * the sign search and the attachment this then requires, filling the form from a past order, and
 * downloading and sharing the agency template. signInWithStorage grants storage and camera
 * permissions and signs in before every test.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

/** The customer of a custom-product order, from a quotation or a past order; the agency template. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCustomerInfoActTest {
    /**
     * Set in signInWithStorage before each test and used to build the intents.
     */
    private Application app;

    @Before
    public void signInWithStorage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13800000001");
    }

    private BusinessCustomerInfoAct open(Intent intent) {
        BusinessCustomerInfoAct activity = Robolectric.buildActivity(BusinessCustomerInfoAct.class, intent).setup().get();
        TextView signer = activity.findViewById(R.id.contractorTv);
        // A non-empty signer text is taken to mean loading has finished; a quotation with no
        // signer would never satisfy this condition.
        idleUntil(() -> signer.length() > 0);
        return activity;
    }

    private static String text(BusinessCustomerInfoAct activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CreateOrderPar nextStep(BusinessCustomerInfoAct activity) {
        activity.findViewById(R.id.nextStepBtn).performClick();
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPutpackageAct.class.getName(), plan.getComponent().getClassName());
        // The data extra is JSON, read back with Gson into a CreateOrderPar, so the tests check
        // the fields the next screen receives.
        return new Gson().fromJson(plan.getStringExtra("data"), CreateOrderPar.class);
    }

    @Test
    public void aQuotationsCustomerSignedThroughAnAgentGoesOnToThePlan() throws Exception {
        // The quotation id is passed as a string extra here.
        BusinessCustomerInfoAct activity = open(new Intent(app, BusinessCustomerInfoAct.class).putExtra("priceSheetId", "801"));
        assertEquals("杭州宜居家居有限公司", text(activity, R.id.orderCustomNameTv));
        assertEquals("91330105MA2KQ7D3XU", text(activity, R.id.socialCreditCodeTv));
        assertEquals("家居建材", text(activity, R.id.customIndustryTv));
        assertEquals("13600001234", text(activity, R.id.mobileTv));
        // By default the signing company is the customer itself.
        assertEquals("杭州宜居家居有限公司", text(activity, R.id.signCompanyTv));

        activity.findViewById(R.id.selectCompanyLl).performClick();
        // The company search is started for a result, and its intent is taken and built into a
        // real SearchSignAct.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchSignAct signSearch = Robolectric.buildActivity(SearchSignAct.class, search).setup().get();
        EditText box = signSearch.findViewById(R.id.customSearchEt);
        box.setText("台州");
        // onEditorAction with IME_ACTION_SEARCH runs the search that the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView bodies = signSearch.findViewById(R.id.customSearchRv);
        idleUntil(() -> bodies.getChildCount() == 1);
        bodies.getChildAt(0).performClick();
        // The result the search screen set when its row was clicked is handed back to the order
        // screen by hand, as the system would on return.
        shadowOf(activity).receiveResult(search, shadowOf(signSearch).getResultCode(), shadowOf(signSearch).getResultIntent());
        assertEquals("台州拼媒文化传媒有限公司", text(activity, R.id.signCompanyTv));
        // A signing company other than the customer changes the signer title to ask for the
        // agent's details.
        assertEquals("签约人 (请填代理信息)", text(activity, R.id.contractorTitle));
        ((EditText) activity.findViewById(R.id.emilEt)).setText("he@yiju.example");
        ((EditText) activity.findViewById(R.id.addressEt)).setText("杭州市拱墅区莫干山路1号");

        activity.findViewById(R.id.nextStepBtn).performClick();
        // In this agent case an attachment is required, so next is refused until one is uploaded.
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.uploadTv).performClick();
        Gallery.pick(activity, "agency.png");
        RecyclerView files = activity.findViewById(R.id.imageRv);
        idleUntil(() -> files.getChildCount() == 1);

        CreateOrderPar order = nextStep(activity);
        // The 801 given as a string extra comes back as a number in the order.
        assertEquals(801, order.getPriceSheetId());
        // signId is 2 for this agent-signed order and 1 in the past-order test, where no
        // attachment is asked for.
        assertEquals(2, (int) order.getSignId());
        // The order carries the industry code, not the displayed 家居建材.
        assertEquals("dic-industry-006", order.getIndustry());
        // compareTo ignores scale, so 200000 and 200000.00 both pass where equals would not.
        assertEquals(0, new BigDecimal("200000").compareTo(order.getSignAmount()));
        assertEquals("agency.png", order.getAccessories().get(0).getAccessoryName());
        // The uploaded attachment URL must start with the server address held in the ServerSetting
        // system property.
        assertTrue(order.getAccessories().get(0).getAccessoryUrl().startsWith(System.getProperty(ServerSetting.PROPERTY)));
    }

    @Test
    public void aPastOrderFillsTheFormForTheNextOne() throws Exception {
        // A new quotation is created first; its id comes back as a string and is opened together
        // with past order 902, which is passed as an int id extra.
        String sheet = await(CommApi.instance().newOfferOrder("浙江新锐汽车销售服务有限公司", "91330108MA2B6W3N5Q", "新锐汽车",
                "dic-industry-002", "林峰", "13700002222", "500000", "7", "330100"));
        BusinessCustomerInfoAct activity = open(new Intent(app, BusinessCustomerInfoAct.class)
                .putExtra("fromDetail", true).putExtra("priceSheetId", sheet).putExtra("id", 902));
        assertEquals("linfeng@xinrui.example", text(activity, R.id.emilEt));
        assertEquals("杭州拼媒广告有限公司", text(activity, R.id.signCompanyTv));
        // The attachment block is hidden, and nextStep below goes through with no upload.
        assertEquals(View.GONE, activity.findViewById(R.id.accessoryLl1).getVisibility());

        CreateOrderPar order = nextStep(activity);
        // The new quotation's id is carried through, parsed from its string form.
        assertEquals(Integer.parseInt(sheet), order.getPriceSheetId());
        assertEquals(1, (int) order.getSignId());
        assertEquals("林峰", order.getSigner());
        assertEquals(0, new BigDecimal("56000").compareTo(order.getSignAmount()));
    }

    @Test
    public void theAgencyTemplateIsDownloadedAndSharedToWeChat() throws Exception {
        WeChatApp.install();
        BusinessCustomerInfoAct activity = open(new Intent(app, BusinessCustomerInfoAct.class).putExtra("priceSheetId", "801"));

        activity.findViewById(R.id.downloadAuthorFile).performClick();
        // The start toast appears on the click; the success toast is checked only after nextShare
        // has returned the share request.
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Req share = WeChatApp.nextShare();
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // The download button is enabled again once the share has gone out.
        assertTrue(activity.findViewById(R.id.downloadAuthorFile).isEnabled());

        WXFileObject file = (WXFileObject) share.message.mediaObject;
        File saved = new File(file.filePath);
        assertEquals("代理投放授权书模板.docx", saved.getName());
        // The shared file object carries both the saved file's path and its full contents, and the
        // two must match byte for byte.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), file.fileData);
        // A .docx file is a ZIP container, and ZIP data begins with the bytes PK; ISO-8859-1 maps
        // each byte to one character, so two bytes give two characters.
        assertEquals("PK", new String(file.fileData, 0, 2, "ISO-8859-1"));
    }
}
