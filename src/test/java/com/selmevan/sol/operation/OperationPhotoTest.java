/*
 * Exercises the job edit screen for a new job: OCR icons fill text fields from a photo picked by
 * camera or gallery, and photo rows take watermarked pictures that are uploaded and then submitted
 * with the job. newJob opens the screen, ocr runs one recognition, pictures finds a row's photo
 * grid and addPhoto adds one picture and returns its watermark. The location fix has to be set and
 * reach SolApplication before addPhoto, because the watermark and the saved job carry that
 * address. The submit path is checked end to end: attachment records and stored objects in
 * StubServer, the saved job's status, address and per-row attachment ids, and the job detail
 * screen.
 */
package com.selmevan.sol.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.workoperation.JobEditActivity;
import com.selmevan.sol.activity.workoperation.OperationJobDetailActivity;
import com.selmevan.sol.activity.workoperation.fragment.MarkPicFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** J16 photos and OCR: numbers read from pictures by the OCR paths, photos watermarked and uploaded to the object store. */
public class OperationPhotoTest extends OperationBase {
    static JobEditActivity newJob(String type, String entrustmentNo) {
        // Type "1" screens carry the lead-seal and box-number fields and type "2" the car-number
        // and driver fields, as the tests below use; pageStatus "1" is used for new jobs, and the
        // shown image area is taken as the page being ready.
        JobEditActivity edit = launch(JobEditActivity.class, new Intent().putExtra("operationType", type).putExtra("pageStatus", "1").putExtra("entrustmentNo", entrustmentNo));
        waitUntil(() -> edit.findViewById(R.id.ly_image_layout).isShown());
        return edit;
    }

    /** Taps the OCR icon, picks camera or gallery, hands over the photo; returns the field once it changes. */
    static String ocr(JobEditActivity edit, int icon, int source, File photo, int field) throws Exception {
        // The value before the pick lets the wait notice a change; if the photo reads as the value
        // already there, only a toast can end the wait.
        String before = ((EditText) edit.findViewById(field)).getText().toString();
        click(edit.findViewById(icon));
        pickerReady();
        click(latestDialog().findViewById(source));
        // Clearing toasts stops an earlier toast from ending the wait at once and leaves the
        // caller the toast from this pick only.
        ShadowToast.reset();
        pick(photo);
        waitUntil(() -> !before.equals(((EditText) edit.findViewById(field)).getText().toString()) || ShadowToast.getTextOfLatestToast() != null);
        return ((EditText) edit.findViewById(field)).getText().toString();
    }

    @Test
    public void ocrReadsNumbersFromPhotos() throws Exception {
        signIn();
        JobEditActivity box = newJob("1", "WT202405090004");
        // Lead seal is read through the gallery option and box number through the camera option;
        // photo(text) carries the text the field should then hold.
        assertEquals("QD900001", ocr(box, R.id.iv_lead_sealing_pic, R.id.tv_select_img, photo("QD900001"), R.id.ed_lead_sealing));
        assertEquals("TCLU9000001", ocr(box, R.id.iv_box_num_pic, R.id.tv_camera, photo("TCLU9000001"), R.id.ed_box_num));
        // photo(null) has nothing to read, so the field keeps the earlier TCLU9000001 and the 无法识别
        // toast ends the wait.
        assertEquals("TCLU9000001", ocr(box, R.id.iv_box_num_pic, R.id.tv_select_img, photo(null), R.id.ed_box_num));
        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());

        JobEditActivity driver = newJob("2", "WT202405120007");
        assertEquals("粤B90001", ocr(driver, R.id.iv_car_number_pic, R.id.tv_select_img, photo("粤B90001"), R.id.ed_car_number));
        // The ID photo's text holds name and number joined by a comma; one recognition fills the
        // name field and, as the next line checks, the ID field too.
        assertEquals("钱进", ocr(driver, R.id.iv_driver_id_pic, R.id.tv_camera, photo("钱进,440106199001011234"), R.id.ed_driver_name));
        assertEquals("440106199001011234", ((EditText) driver.findViewById(R.id.ed_driver_id)).getText().toString());
    }

    static RecyclerView pictures(JobEditActivity edit, String title) {
        // The row is found by its title text; the first child of its add_pic container is that
        // row's photo grid, whose last item holds the add button.
        return (RecyclerView) ((ViewGroup) row(edit.findViewById(R.id.rv_image_list), title).findViewById(R.id.add_pic)).getChildAt(0);
    }

    /** Adds a photo in the image row with this title; returns the watermark shown on it once the upload shows its thumbnail. */
    static String addPhoto(JobEditActivity edit, String title) throws Exception {
        RecyclerView grid = pictures(edit, title);
        // The count includes the add tile, so a row with no photos yet starts at 1.
        int count = grid.getAdapter().getItemCount();
        pickerReady();
        click(grid.getChildAt(count - 1).findViewById(R.id.iv_add));
        pick(photo(null));
        // Running the main looper lets the watermark dialog be created and filled before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View v = ((MarkPicFragment) edit.getSupportFragmentManager().findFragmentByTag("SelectPicFragment")).getDialog().getWindow().getDecorView();
        String mark = "";
        // Builds "name|time|address|", each part followed by a bar, which the regex in the test
        // below matches.
        for (int id : new int[]{R.id.tv_name, R.id.tv_time, R.id.tv_location}) {
            mark += ((TextView) v.findViewById(id)).getText() + "|";
        }
        waitUntil(() -> {
            // Each poll advances the main looper 100 ms so the delayed upload and thumbnail steps
            // run; it stops once the grid holds one more item.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getAdapter().getItemCount() == count + 1;
        });
        return mark;
    }

    @Test
    public void photosAreWatermarkedUploadedAndSubmitted() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        JobEditActivity edit = newJob("1", "WT202405090004");
        fix(edit, 22.4823, 113.9124, "广东省", "深圳市", "南山区", "港湾大道", "蛇口港");
        // The expected text is the five address parts of the fix joined in order: province, city,
        // district, street, then area name.
        waitUntil(() -> "广东省深圳市南山区港湾大道蛇口港".equals(SolApplication.getInstance().myLocation));
        String mark = addPhoto(edit, "铅封照片");
        // The watermark must hold the signed-in user's name, a time starting with a year 20xx, and
        // the address from the fix.
        assertTrue(mark, mark.matches("张伟\\|20\\d\\d-.+\\|广东省深圳市南山区港湾大道蛇口港\\|"));
        // The first attachment record belongs to the lead-seal photo; its object key is the
        // entrustment number, "/operation/", digits and ".jpg", and the object must also exist in
        // the store under sol-bucket, so both the record and the upload are checked.
        JsonObject attach = StubServer.data().getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertTrue(attach.get("object").getAsString().matches("WT202405090004/operation/\\d+\\.jpg"));
        assertNotNull(StubServer.object("sol-bucket/" + attach.get("object").getAsString()));

        addPhoto(edit, "箱号照片");
        addPhoto(edit, "箱号照片");
        RecyclerView box = pictures(edit, "箱号照片");
        // Two box photos plus the add tile make 3 items; deleting the first leaves 2.
        click(box.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(2, box.getAdapter().getItemCount());
        pickerReady();
        // Tapping a thumbnail starts the picture library's preview, marked by its external_preview
        // extra, instead of the picker; pickerReady is called before it as before a pick.
        click(pictures(edit, "箱号照片").getChildAt(0).findViewById(R.id.iv_img));
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertTrue(preview.getBooleanExtra("com.luck.picture.lib.external_preview", false));
        ((EditText) edit.findViewById(R.id.ed_box_num)).setText("TCLU6666666");
        // The box type is chosen by confirming the dialog's current choice; the other required
        // fields are then filled with "6".
        click(edit.findViewById(R.id.tv_box_type));
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_sure) != null);
        click(latestDialog().findViewById(R.id.tv_sure));
        for (int field : new int[]{R.id.ed_lead_sealing, R.id.ed_car_number, R.id.et_weight}) {
            ((EditText) edit.findViewById(field)).setText("6");
        }
        click(edit.findViewById(R.id.tv_btn2));
        waitUntil(edit::isFinishing);
        assertEquals("提交成功", imageToast());
        JsonObject saved = job("boxNo", "TCLU6666666");
        // The saved job has status "2" and the address from the fix as its supervision address.
        assertEquals("2|广东省深圳市南山区港湾大道蛇口港", saved.get("status").getAsString() + "|" + saved.get("supervisionAddressDetail").getAsString());
        JsonArray sent = JsonParser.parseString(saved.get("imagesJson").getAsString()).getAsJsonArray();
        // The ids match uploads numbered in order: lead seal A90001, box photos A90002 and A90003,
        // and deleting the first box photo leaves A90003; the box row comes first in imagesJson,
        // as in the detail text checked below.
        assertEquals("A90003|A90001|", sent.get(0).getAsJsonObject().get("attachIds").getAsString() + "|" + sent.get(1).getAsJsonObject().get("attachIds").getAsString() + "|");

        // hasOpetra is passed as it is spelled; with "1" the detail shows its bottom buttons.
        OperationJobDetailActivity detail = launch(OperationJobDetailActivity.class, new Intent().putExtra("id", saved.get("id").getAsString()).putExtra("hasOpetra", "1"));
        waitUntil(() -> textOf(detail).contains("箱号照片\n铅封照片"));
        assertTrue(detail.findViewById(R.id.ly_bottom_button).isShown());
    }
}
