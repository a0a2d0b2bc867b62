/*
 * Covers the contract sheet for a custom order, handed in as JSON in the order extra. Choosing
 * party A shows an upload block. pickPdf answers the file picker with a PDF written to the cache
 * and waits for it to be listed, and the contract button then sends the order to payment. Choosing
 * the standard contract instead leads to the contract web page. Results are checked against the
 * server's order detail, through CommApi or through the StoredOrder call, which returns that
 * detail as a raw JsonObject.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.others.PdfPreviewAct;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.http.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The contract sheet of a custom plan: the party A contract or the standard e-contract. */
@RunWith(RobolectricTestRunner.class)
public class ContractDialogSelectActTest {

    private static ContractDialogSelectAct open(CreateOrderPar order) {
        // The order is serialised with Gson, so the screen reads exactly the fields CreateOrderPar
        // writes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDialogSelectAct.class)
                .putExtra("order", new Gson().toJson(order));
        return Robolectric.buildActivity(ContractDialogSelectAct.class, intent).setup().get();
    }

    /** The order as the server answers its detail, with every field it keeps. */
    interface StoredOrder {
        /**
         * Built through RetrofitManager's HTTPS service; the data member of the answer holds the
         * order, so the test can read its status and contracts by name.
         */
        @GET("order/detail/{orderId}")
        Observable<JsonObject> of(@Path("orderId") int orderId);
    }

    private static File pickPdf(ContractDialogSelectAct act, byte[] bytes) throws Exception {
        act.findViewById(R.id.uploadLl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        // The picker must be asked for PDFs only, under PDF_SELECT, the request code the result is
        // delivered back with.
        assertEquals(ContractDialogSelectActKt.PDF_SELECT, pick.requestCode);
        assertEquals("application/pdf", pick.intent.getType());
        shadowOf(act).getNextStartedActivity();   // the picker, also listed as started
        // The file is written under the activity's cache directory with a fixed name, and that
        // name is what the list and the stored contract show.
        File pdf = new File(act.getCacheDir(), "甲方合同.pdf");
        Files.write(pdf.toPath(), bytes);
        // RESULT_OK with a file Uri is handed back as the picker would hand it; the screen then
        // uploads the file and adds a row for it.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        RecyclerView files = act.findViewById(R.id.pdfRv);
        idleUntil(() -> files.getChildCount() == 1);
        return pdf;
    }

    @Test
    public void aPartyAContractSendsTheOrderToPayment() throws Exception {
        signIn("13800000001");
        CreateOrderPar order = OrderTests.customOrder();
        ContractDialogSelectAct act = open(order);
        View partyA = act.findViewById(R.id.partyALl);

        // Standard is selected first, so the party A click below also shows that the choice can
        // move from one option to the other.
        act.findViewById(R.id.standardIv).performClick();
        act.findViewById(R.id.partyAIv).performClick();
        assertEquals(View.VISIBLE, partyA.getVisibility());
        // A second click on party A hides the block again and a third shows it, so the choice
        // toggles.
        act.findViewById(R.id.partyAIv).performClick();
        assertEquals(View.GONE, partyA.getVisibility());
        act.findViewById(R.id.partyAIv).performClick();
        pickPdf(act, "%PDF-1.4 甲方合同".getBytes(StandardCharsets.UTF_8));

        act.findViewById(R.id.contractBtn).performClick();
        // The move to payment comes after the click returns, hence the wait for a started intent.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the order id as an int extra.
        assertEquals(order.getOrderId().intValue(), pay.getIntExtra("id", -1));
        JsonObject stored = await(RetrofitManager.getHttpsApiService(StoredOrder.class).of(order.getOrderId())).getAsJsonObject("data");
        // A party A contract sends the order straight to awaiting payment.
        assertEquals("待付款", stored.get("orderStatus").getAsString());
        JsonObject contract = stored.getAsJsonArray("contracts").get(0).getAsJsonObject();
        assertEquals("甲方合同.pdf", contract.get("accessoryName").getAsString());
        // The stored contract's URL is the one the screen received on upload and holds in its data
        // list.
        assertEquals(act.getMData().get(0).getUrl(), contract.get("accessoryUrl").getAsString());
    }

    @Test
    public void theStandardContractIsSentAndShown() throws Exception {
        signIn("13800000001");
        CreateOrderPar order = OrderTests.customOrder();
        ContractDialogSelectAct act = open(order);

        act.findViewById(R.id.standardIv).performClick();
        act.findViewById(R.id.contractBtn).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent contract = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderContractAct.class.getName(), contract.getComponent().getClassName());
        // The contract page URL carries the order id as a query parameter.
        assertEquals("https://res-cloud.example/acn/#/ACN/contract?orderId=" + order.getOrderId(), contract.getStringExtra("url"));
        // With the standard contract, the order instead waits for the contract to be forwarded.
        assertEquals("待转发合同", await(CommApi.instance().orderDetail(order.getOrderId())).getOrderStatus());
    }

    @Test
    public void aPickedPdfIsUploadedListedAndPreviewed() throws Exception {
        signIn("13800000001");
        ContractDialogSelectAct act = open(OrderTests.customOrder());
        act.findViewById(R.id.partyAIv).performClick();
        byte[] bytes = "%PDF-1.4 甲方合同".getBytes(StandardCharsets.UTF_8);
        File pdf = pickPdf(act, bytes);

        View row = ((RecyclerView) act.findViewById(R.id.pdfRv)).getChildAt(0);
        assertEquals("甲方合同.pdf", ((TextView) row.findViewById(R.id.fileNameTv)).getText().toString());
        // Reading the uploaded URL back must give the same bytes that were written to the picked
        // file.
        try (InputStream in = new URL(act.getMData().get(0).getUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        row.findViewById(R.id.previewTv).performClick();
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(PdfPreviewAct.class.getName(), preview.getComponent().getClassName());
        // The preview opens the local file by its path, not the uploaded copy.
        assertEquals(pdf.getPath(), preview.getStringExtra("path"));
    }
}
