/*
 * Exercises the GST calculator inside HomeActivity and its CalculatorSettingActivity. Each test
 * signs in through AppRule, builds HomeActivity from the Intent that sign-in started, and opens
 * the calculator. openSettings also keeps the for-result Intent in settingsIntent so a test can
 * hand the settings screen's result code back to Home through receiveResult. That result is how
 * saved decimals and rates reach the rate keys' labels. Views are read through AppRule.text and
 * saved preferences through SessionLogin.
 */
package ixbebex.in.calculator;

import static ixbebex.in.AppRule.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import ixbebex.in.AppRule;
import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.CalculatorSettingActivity;
import ixbebex.in.activity.HomeActivity;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** GST calculator (keys, add/remove GST, copy, share) and its settings (decimals, rates, reset), opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Before each test the rule starts the backend on port 8085. Afterwards it closes the database
     * and clears the view-model factory, so each test starts with fresh app state.
     */
    @Rule public AppRule app = new AppRule();
    HomeActivity home;
    /**
     * Set only by openSettings; it stays null in tests that never open the settings screen.
     */
    Intent settingsIntent;

    /** Signs in, opens Home and the calculator from the dashboard tile (or the drawer's "GST Calculator"). */
    void openCalculator(boolean drawer) {
        // Home is built with the exact Intent that sign-in started, so any extras sign-in put on
        // it reach Home.
        home = Robolectric.buildActivity(HomeActivity.class, AppRule.signIn("asha.verma@example.com", "asha verma")).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ; // sign-in's own starts
        // In the drawer path, the drawer is opened through iv_nav first, then its calculator entry
        // is clicked.
        if (drawer) click(home, R.id.iv_nav);
        click(home, drawer ? R.id.ll_gst_calculator : R.id.calculator);
        assertEquals("GST Calculator", text(home, R.id.tv_title));
    }

    /** The calculator's settings icon and the activity it starts for result 100. */
    CalculatorSettingActivity openSettings() {
        openCalculator(false);
        click(home, R.id.calculator_settings);
        // Read right after the click, before anything else starts an activity for result;
        // settingsIntent is later matched by receiveResult.
        settingsIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CalculatorSettingActivity.class, settingsIntent).setup().get();
    }

    /**
     * Each id is clicked in order, and the main looper is drained after each, so posted updates
     * such as live results and toasts land before the next key.
     */
    static void click(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            AppRule.idle();
        }
    }

    /**
     * CGST and SGST are checked against the same value because the breakdown splits the GST into
     * equal halves; the breakdown layout must also be visible.
     */
    void assertGst(String result, String gst, String half, String total) {
        assertEquals(result, text(home, R.id.result_value));
        assertEquals(gst, text(home, R.id.gst_value));
        assertEquals(half, text(home, R.id.cgst_value));
        assertEquals(half, text(home, R.id.sgst_value));
        assertEquals(total, text(home, R.id.total_gst_value));
        assertEquals(View.VISIBLE, home.findViewById(R.id.gst_layout).getVisibility());
    }

    @Test
    public void addAndRemoveGstThenCopyAndShare() {
        openCalculator(true);
        // Before any calculation, both copy and share only show a toast, and share starts no
        // chooser.
        click(home, R.id.copy_gst_value);
        assertEquals("Please calculate gst!", ShadowToast.getTextOfLatestToast());
        click(home, R.id.share_gst_value);
        assertEquals("Please calculate gst!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // 1, 0 and 00 enter 1000; +18% adds 1000 × 0.18 = 180 GST, shown as 90 CGST and 90 SGST,
        // for a total of 1180.
        click(home, R.id.b_1, R.id.b_0, R.id.b_00, R.id.b_plus18percent);
        assertEquals("Invoice value", text(home, R.id.total_text));
        assertEquals("Taxable value", text(home, R.id.calculated_text));
        assertEquals("CGST(9.0%)", text(home, R.id.cgst_text));
        assertGst("1180", "+ 180", "90", "1180");
        // The summary lists the amount, each half with its rate, the signed GST and the total,
        // separated by blank lines.
        String summary = "Amount = 1000\n\nCGST(9.0%) = 90\nSGST(9.0%) = 90\nGST(18.0%)   = + 180\n\nTotal = 1180";
        click(home, R.id.copy_gst_value);
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(summary, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // "=" takes the invoice value as the new amount (the breakdown no longer matches it); -18% takes the GST out.
        click(home, R.id.b_equals, R.id.copy_gst_value);
        assertEquals("1180", text(home, R.id.tv));
        assertEquals(View.GONE, home.findViewById(R.id.gst_layout).getVisibility());
        assertEquals("Please calculate gst!", ShadowToast.getTextOfLatestToast());
        // -18% treats 1180 as GST-inclusive: 1180 / 1.18 = 1000 taxable value, 180 GST and 90 per
        // half.
        click(home, R.id.b_minus18percent);
        assertEquals("Taxable value", text(home, R.id.total_text));
        assertGst("1000", "-180", "90", "1000");
        click(home, R.id.share_gst_value);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text takes 1180, the amount before removal, as its Amount and 1000 as its
        // Total.
        assertEquals("Amount = 1180\n\nCGST(9.0%) = 90\nSGST(9.0%) = 90\nGST(18.0%)   = -180\n\nTotal = 1000",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // AC clears the breakdown, so copy falls back to the "calculate" toast again.
        click(home, R.id.b_ac, R.id.copy_gst_value);
        assertEquals(View.GONE, home.findViewById(R.id.gst_layout).getVisibility());
        assertEquals("Please calculate gst!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keysEvaluateLiveAndDivisionByZeroShowsError() {
        openCalculator(false);
        // "x" is multiply, "%" divides by 100; a second dot in one number and an operator after an operator are ignored.
        click(home, R.id.b_5, R.id.b_0, R.id.b_remainder, R.id.b_plus, R.id.b_plus, R.id.b_2, R.id.b_dot, R.id.b_5,
                R.id.b_dot, R.id.b_multiply, R.id.b_4);
        // The live result is 50% = 0.5, plus 2.5 × 4 = 10, giving 10.5, shown before "=" is
        // pressed.
        assertEquals("50%+2.5x4", text(home, R.id.tv));
        assertEquals("10.5", text(home, R.id.result_value));
        // Delete removes only the last key, here the 4.
        click(home, R.id.b_del);
        assertEquals("50%+2.5x", text(home, R.id.tv));
        click(home, R.id.b_8, R.id.b_minus, R.id.b_3, R.id.b_div, R.id.b_4, R.id.b_equals);
        // 0.5 + 2.5 × 8 − 3 / 4 = 0.5 + 20 − 0.75 = 19.75; after "=" the expression line holds the
        // value and the live result is cleared.
        assertEquals("19.75", text(home, R.id.tv));
        assertEquals("", text(home, R.id.result_value));

        click(home, R.id.b_div, R.id.b_0);
        // Dividing by zero replaces the expression with "Error".
        assertEquals("Error", text(home, R.id.tv));
        // A GST key pressed on "Error" changes nothing and creates no breakdown, so copy still
        // asks for a calculation.
        click(home, R.id.b_plus18percent, R.id.copy_gst_value);
        assertEquals("Error", text(home, R.id.tv));
        assertEquals("Please calculate gst!", ShadowToast.getTextOfLatestToast());
        // AC clears the error; a single digit is its own live result.
        click(home, R.id.b_ac, R.id.b_7);
        assertEquals("7", text(home, R.id.tv));
        assertEquals("7", text(home, R.id.result_value));

        Locale.setDefault(Locale.GERMANY); // a device that writes decimals with a comma
        click(home, R.id.b_div, R.id.b_4, R.id.b_equals, R.id.b_0);
        // After "=" the line holds 1.75 and the next digit is appended to it, giving "1.750",
        // whose live result is 1.75. Both use a dot under the German default.
        assertEquals("1.750", text(home, R.id.tv));
        assertEquals("1.75", text(home, R.id.result_value));
    }

    @Test
    public void settingsSaveDecimalsAndRatesUsedOnReturn() {
        CalculatorSettingActivity settings = openSettings();
        assertEquals("Calculator settings", text(settings, R.id.tv_title));
        // Index 0 of the spinner stores "##.#", one decimal place; "2" is the choice selected when
        // nothing has been saved yet.
        assertEquals("2", ((Spinner) settings.findViewById(R.id.demimals_value)).getSelectedItem());
        ((Spinner) settings.findViewById(R.id.demimals_value)).setSelection(0);
        AppRule.idle();
        assertEquals("##.#", SessionLogin.getDecimal());
        ((EditText) settings.findViewById(R.id.gst_rate_4)).setText(" 20 ");
        click(settings, R.id.save_rates);
        assertEquals("Rates updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("20", SessionLogin.getRate4());
        // Back finishes the screen with RESULT_OK. Passing that code to Home relabels the fourth
        // rate's keys, which keep their 18% ids, as +20% and -20%.
        click(settings, R.id.iv_back);
        assertTrue(settings.isFinishing());

        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("+20%", text(home, R.id.b_plus18percent));
        assertEquals("-20%", text(home, R.id.b_minus18percent));
        // 100 includes 20% GST: net 83.333.., GST 16.666.., halves 8.333.., shown to one decimal place.
        click(home, R.id.b_1, R.id.b_00, R.id.b_minus18percent);
        assertEquals("GST(20.0%)", text(home, R.id.gst_text));
        assertGst("83.3", "-16.7", "8.3", "83.3");
        // 25 plus 20% gives 5 GST, 2.5 per half and 30 in total; whole numbers show no decimal
        // point under "##.#".
        click(home, R.id.b_ac, R.id.b_2, R.id.b_5, R.id.b_plus18percent);
        assertGst("30", "+ 5", "2.5", "30");
    }

    @Test
    public void settingsShowStoredValuesAndResetRestoresDefaultRates() {
        // Stored before Home and the settings screen are built, so both read these values on
        // creation; "##.####" shows as 4 in the spinner.
        SessionLogin.saveDecimals("##.####");
        SessionLogin.saveRate1("1");
        SessionLogin.saveRate5("40");
        CalculatorSettingActivity settings = openSettings();
        // Home's first rate key already shows the stored rate 1 before any result arrives from
        // settings.
        assertEquals("+1%", text(home, R.id.b_plus3percent));
        assertEquals("4", ((Spinner) settings.findViewById(R.id.demimals_value)).getSelectedItem());
        assertEquals("##.####", SessionLogin.getDecimal());
        assertEquals("1", text(settings, R.id.gst_rate_1));
        assertEquals("40", text(settings, R.id.gst_rate_5));

        // Reset writes the default rates 3, 5, 12, 18 and 28 both to the five fields and to
        // SessionLogin.
        click(settings, R.id.reset_rates);
        assertEquals("Rates reset successful", ShadowToast.getTextOfLatestToast());
        String[] shown = new String[5];
        int[] fields = {R.id.gst_rate_1, R.id.gst_rate_2, R.id.gst_rate_3, R.id.gst_rate_4, R.id.gst_rate_5};
        for (int i = 0; i < 5; i++) shown[i] = text(settings, fields[i]);
        assertEquals("3 5 12 18 28", String.join(" ", shown));
        assertEquals("3 5 12 18 28", String.join(" ", SessionLogin.getRate1(), SessionLogin.getRate2(),
                SessionLogin.getRate3(), SessionLogin.getRate4(), SessionLogin.getRate5()));
        // The system back path also sets a result code; passing it to Home refreshes the keys to
        // the default rates.
        settings.onBackPressed();
        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertEquals("+3%", text(home, R.id.b_plus3percent));
        assertEquals("-28%", text(home, R.id.b_minus28percent));
    }
}
