/*
 * Runs a calculator screen whose keys build an expression text in tv, evaluated with exp4j. Each
 * digit press re-evaluates the text into a live preview (resultValue). Equals writes the result
 * back into tv so the user can keep calculating on it. The GST keys add a configured rate to the
 * value or strip it back out, and show the tax split into two halves in a breakdown layout. Every
 * handler shares the flags lastNumeric, stateError, isGst and gstRate, and "lastNumeric &&
 * !stateError" gates every operator and every calculation. The rates come from SessionLogin; a
 * return from the settings screen relabels the keys.
 */
package ixbebex.in.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.CalculatorSettingActivity;
import ixbebex.in.databinding.FragmentCalculatorBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class CalculatorFragment extends BaseFragment {
    /**
     * Static, so this one field is shared by all instances. It is set in onCreateView and nulled
     * in onDestroyView, so views can only be reached between those calls.
     */
    private static FragmentCalculatorBinding binding;
    /**
     * True when the text ends in something an operator may follow. It starts false, so no
     * operator, dot or GST key works until a digit is typed.
     */
    private boolean lastNumeric;
    /**
     * Set when evaluation throws ArithmeticException; only the AC key clears it, so every
     * calculation stays blocked until then.
     */
    private boolean stateError;
    private boolean lastDot;
    private boolean isEqualsPressed = false;
    /**
     * Empty means no GST result is on screen, and the copy and share keys refuse. A GST key sets
     * it to text such as "+18.0%" (the rate is a double), and calculateValue, equals and AC clear
     * it.
     */
    String gstRate = "";
    /**
     * True after a GST key, so that equals commits the GST result instead of evaluating tv again.
     */
    boolean isGst = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCalculatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    CalculatorSettingActivity.RateChangeInterface rateChangeInterface;


    public void setInterface(CalculatorSettingActivity.RateChangeInterface rateChangeInterface) {
        this.rateChangeInterface = rateChangeInterface;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();

        binding.calculatorSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CalculatorSettingActivity.class);
                // Started from the fragment itself, so its onActivityResult receives request code
                // 100 and reloads the key labels.
                startActivityForResult(intent, 100);
            }
        });

        binding.copyGstValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gstRate.isEmpty()) {
                    showToast("Please calculate gst!");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip holds the summary from getGstText, labelled "GST".
                    ClipData clip = ClipData.newPlainText("GST", getGstText());
                    clipboard.setPrimaryClip(clip);
                    showToast("Copied!");
                }
            }
        });


        binding.shareGstValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gstRate.isEmpty()) {

                    showToast("Please calculate gst!");
                    return;
                }
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                String text = getGstText();
                waIntent.setType("text/plain");
                waIntent.putExtra(Intent.EXTRA_TEXT, text);
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(waIntent, "Choose"));
            }
        });

        initRates();
    }

    /**
     * Labels the ten GST keys from the five stored rates. It runs when the view is created and
     * again after the settings screen returns OK. The click handlers read the rates again on each
     * press, so labels and arithmetic stay in step.
     */
    void initRates() {
        binding.bPlus3percent.setText("+" + SessionLogin.getRate1() + "%");
        binding.bPlus5percent.setText("+" + SessionLogin.getRate2() + "%");
        binding.bPlus12percent.setText("+" + SessionLogin.getRate3() + "%");
        binding.bPlus18percent.setText("+" + SessionLogin.getRate4() + "%");
        binding.bPlus28percent.setText("+" + SessionLogin.getRate5() + "%");

        binding.bMinus3percent.setText("-" + SessionLogin.getRate1() + "%");
        binding.bMinus5percent.setText("-" + SessionLogin.getRate2() + "%");
        binding.bMinus12percent.setText("-" + SessionLogin.getRate3() + "%");
        binding.bMinus18percent.setText("-" + SessionLogin.getRate4() + "%");
        binding.bMinus28percent.setText("-" + SessionLogin.getRate5() + "%");
    }


    private void initUI() {

        binding.totalText.setText("Total");
        // The GST keys relabel these two texts; plain calculation restores "Total" and an empty
        // caption.
        binding.calculatedText.setText("");

        /**handle the visibility of GST DETAIL LAYOUT*/
        binding.gstLayout.setVisibility(View.GONE);

        /**handle the digit buttons*/

        binding.b1.setOnClickListener(view ->
                {

                    // Each digit key appends to tv, marks the text numeric and refreshes the
                    // preview. For example, with "12+" shown, pressing 3 gives "12+3" and the
                    // preview shows 15.
                    binding.tv.setText(binding.tv.getText() + "1");
                    lastNumeric = true;
                    calculateValue();
                }
        );

        binding.b2.setOnClickListener(view ->

                {
                    binding.tv.setText(binding.tv.getText() + "2");
                    lastNumeric = true;
                    calculateValue();

                }
        );

        binding.b3.setOnClickListener(view ->
                {

                    binding.tv.setText(binding.tv.getText() + "3");
                    lastNumeric = true;
                    calculateValue();
                }
        );


        binding.b4.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "4");
                    lastNumeric = true;
                    calculateValue();
                }
        );


        binding.b5.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "5");
                    lastNumeric = true;
                    calculateValue();
                }
        );

        binding.b6.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "6");
                    lastNumeric = true;
                    calculateValue();
                }
        );

        binding.b7.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "7");
                    lastNumeric = true;
                    calculateValue();


                }
        );

        binding.b8.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "8");
                    lastNumeric = true;
                    calculateValue();

                }
        );

        binding.b9.setOnClickListener(view ->
                {

                    binding.tv.setText(binding.tv.getText() + "9");
                    lastNumeric = true;
                    calculateValue();
                }
        );

        binding.b0.setOnClickListener(view ->
                {
                    binding.tv.setText(binding.tv.getText() + "0");
                    lastNumeric = true;
                    calculateValue();

                }
        );

        binding.b00.setOnClickListener(view ->

                {
                    // Appends two zeros in one press, so "5" becomes "500".
                    binding.tv.setText(binding.tv.getText() + "00");
                    lastNumeric = true;
                    calculateValue();
                }
        );


        /**handle the scenario's for GST%*/
        /**handle if user selects "+ GST%"*/
        binding.bPlus3percent.setOnClickListener(view -> calculatePlusPercent(Integer.parseInt(SessionLogin.getRate1())));

        // Integer.parseInt needs each stored rate to be a whole-number string, and nothing here
        // catches NumberFormatException.
        binding.bPlus5percent.setOnClickListener(view -> calculatePlusPercent(Integer.parseInt(SessionLogin.getRate2())));

        binding.bPlus12percent.setOnClickListener(view -> calculatePlusPercent(Integer.parseInt(SessionLogin.getRate3())));

        binding.bPlus18percent.setOnClickListener(view -> calculatePlusPercent(Integer.parseInt(SessionLogin.getRate4())));

        binding.bPlus28percent.setOnClickListener(view -> calculatePlusPercent(Integer.parseInt(SessionLogin.getRate5())));


        /**handle if user selects "-tax%"*/
        binding.bMinus3percent.setOnClickListener(view -> calculateMinusPercent(Integer.parseInt(SessionLogin.getRate1())));

        // The minus keys use the same five rates, but treat the value as tax-inclusive and take
        // the tax back out.
        binding.bMinus5percent.setOnClickListener(view -> calculateMinusPercent(Integer.parseInt(SessionLogin.getRate2())));

        binding.bMinus12percent.setOnClickListener(view -> calculateMinusPercent(Integer.parseInt(SessionLogin.getRate3())));

        binding.bMinus18percent.setOnClickListener(view -> calculateMinusPercent(Integer.parseInt(SessionLogin.getRate4())));

        binding.bMinus28percent.setOnClickListener(view -> calculateMinusPercent(Integer.parseInt(SessionLogin.getRate5())));


        /**handle the operator, equals, delete, clear and dot buttons*/

        binding.bPlus.setOnClickListener(view -> {
            // Only allowed after a digit, so two operators can't be typed in a row and the text
            // can't start with an operator.
            if (lastNumeric && !stateError) {
                binding.tv.append("+");

                lastNumeric = false;
                lastDot = false;
            }
        });

        binding.bMinus.setOnClickListener(view -> {
            if (lastNumeric && !stateError) {
                binding.tv.append("-");

                lastNumeric = false;
                lastDot = false;
            }
        });
        binding.bMultiply.setOnClickListener(view -> {
            if (lastNumeric && !stateError) {
                // The key shows "x"; every evaluation rewrites it to "*" first.
                binding.tv.append("x");

                lastNumeric = false;
                lastDot = false;
            }
        });
        binding.bDiv.setOnClickListener(view -> {
            if (lastNumeric && !stateError) {
                binding.tv.append("/");
                lastNumeric = false;
                lastDot = false;
            }
        });

        // "%" leaves lastNumeric true so that calculateValue runs at once. Later it is rewritten
        // as "/100*1", so "50%" evaluates as 50/100*1 = 0.5, or as "/100*" before a number, so
        // "50%2" evaluates as 50/100*2 = 1.
        binding.bRemainder.setOnClickListener(view -> {
            if (lastNumeric && !stateError) {
                binding.tv.append("%");
                lastNumeric = true;
                lastDot = false;
                calculateValue();
            }
        });
        binding.bEquals.setOnClickListener(view -> {

            // In GST mode, equals copies the GST result from the preview into tv as the new
            // operand. It also restores the labels and hides the breakdown, without evaluating
            // anything.
            if (isGst) {
                binding.tv.setText(binding.resultValue.getText().toString());
                binding.totalText.setText("Total");
                binding.calculatedText.setText("");
                binding.gstLayout.setVisibility(View.GONE);
                gstRate = "";
                return;
            }

            if (lastNumeric && !stateError) {
                binding.totalText.setText("Total");
                binding.calculatedText.setText("");
                String txt = binding.tv.getText().toString();

                if (txt.contains("x")) {
                    txt = txt.replaceAll("x", "*");
                }

                if (txt.contains("%")) {
                    // A "%" that no digit or dot follows becomes "/100*1", and any other "%"
                    // becomes "/100*". So "200x5%" becomes "200*5/100*1" = 10.
                    txt = txt.replaceAll("%(?![0-9.])", "/100*1").replace("%", "/100*");
                }

                if (!txt.isEmpty()) {
                    Expression expression = new ExpressionBuilder(txt).build();

                    try {
                        // exp4j throws ArithmeticException on division by zero; the catch shows
                        // "Error" and locks input until AC.
                        final double result = expression.evaluate();
                        // The result replaces the expression, and lastNumeric stays true, so an
                        // operator can follow it at once. The preview is cleared because tv now
                        // holds the value.
                        binding.tv.setText(String.valueOf(stripZeros(result)));
                        binding.resultValue.setText("");
                        binding.tv.setText(String.valueOf(stripZeros(result)));
                    } catch (ArithmeticException ex) {
                        binding.tv.setText("Error");
                        stateError = true;
                        lastNumeric = false;
                    }
                }

            }
        });


        binding.bDel.setOnClickListener(view -> {
            // Removes one character; when the text is already empty it only clears lastNumeric.
            String txt = binding.tv.getText().toString();
            if (!txt.isEmpty()) {
                binding.tv.setText(txt.substring(0, txt.length() - 1));
            } else {
                lastNumeric = false;
            }

            // the input counts as numeric only if it now ends with a digit
            try {
                Integer.parseInt(binding.tv.getText().toString().substring(binding.tv.getText().toString().length() - 1));
                lastNumeric = true;
            } catch (Exception e) {
                lastNumeric = false;
            }

            // If the text now ends in an operator or a dot, calculateValue does nothing and the
            // preview keeps its last value.
            calculateValue();
        });


        // The only handler that clears stateError; it empties the expression and the preview and
        // hides the GST breakdown.
        binding.bAc.setOnClickListener(view -> {
            binding.tv.setText("");
            binding.resultValue.setText("");
            lastNumeric = false;
            lastDot = false;
            stateError = false;
            binding.gstLayout.setVisibility(View.GONE);
            gstRate = "";
        });

        binding.bDot.setOnClickListener(view -> {

            if (lastNumeric && !stateError) {
                String input = binding.tv.getText().toString();
                // Splits on the operator symbols to isolate the number being typed. So "1.5+2"
                // accepts a dot but "1.5" does not.
                String[] pieces = input.split("[-+x/%]");
                if (!pieces[pieces.length - 1].contains(".")) {
                    binding.tv.append(".");
                    // After a dot, lastNumeric is false, so "3." can't be followed by an operator
                    // until a digit comes.
                    lastNumeric = false;
                    lastDot = false;
                }
            }
        });

    }

    /**
     * Live preview: leaves GST mode, since the expression changed, and evaluates tv into
     * resultValue without touching tv unless evaluation fails.
     */
    private void calculateValue() {
        if (lastNumeric && !stateError) {
            binding.totalText.setText("Total");
            binding.calculatedText.setText("");
            isGst = false;
            binding.gstLayout.setVisibility(View.GONE);
            gstRate = "";
            String txt = binding.tv.getText().toString();

            // Replace special mathematical symbols with standard symbols before evaluation

            if (txt.contains("x")) {
                txt = txt.replaceAll("x", "*");
            }

            if (txt.contains("%")) {
                // The same rewrite as in equals, so the preview and the committed result agree.
                txt = txt.replaceAll("%(?![0-9.])", "/100*1").replace("%", "/100*");
            }

            // Logs under the literal tag "TAG", not the TAG field.
            Log.i("TAG", "Values " + txt);

            if (!txt.isEmpty()) {
                Expression expression = new ExpressionBuilder(txt).build();

                try {
                    final double result = expression.evaluate();
                    binding.resultValue.setText(String.valueOf(stripZeros(result)));
                } catch (ArithmeticException ex) {
                    // The error text replaces the expression, so the user has to press AC to go
                    // on.
                    binding.tv.setText("Error");
                    stateError = true;
                    lastNumeric = false;
                }
            }
        }

    }

    /**
     * Treats the evaluated expression as the taxable amount and adds the rate. For example, 1000
     * at 18 gives a tax of 180 and an invoice value of 1180, shown as CGST 9% = 90 and SGST 9% =
     * 90.
     */
    private void calculatePlusPercent(double rate) {
        if (lastNumeric && !stateError) {
            binding.totalText.setText("Invoice value");
            binding.calculatedText.setText("Taxable value");
            isGst = true;
            gstRate = "+" + rate + "%";

            String txt = binding.tv.getText().toString();
            if (txt.contains("x")) {
                txt = txt.replaceAll("x", "*");
            }
            if (txt.contains("%")) {
                txt = txt.replaceAll("%(?![0-9.])", "/100*1").replace("%", "/100*");
            }
            if (!txt.isEmpty()) {
                // The whole expression is evaluated first, so "500+500" at 18% is taxed on 1000.
                Expression expression = new ExpressionBuilder(txt).build();
                try {

                    final double result = expression.evaluate();
                    double gstValue = (rate / 100) * result;
                    double finalValue = result + gstValue;
                    lastDot = true;
                    binding.resultValue.setText(String.valueOf(stripZeros(finalValue)));
                    // For the plus case the breakdown's total is the invoice value, tax included.
                    calculateGst(finalValue, gstValue, rate, true);
                } catch (ArithmeticException ex) {
                    binding.tv.setText("Error");
                    stateError = true;
                    lastNumeric = false;
                }

            }
        }
    }


    /**
     * Splits both the rate and the tax into equal halves for the CGST and SGST rows, and fills the
     * GST row with the full rate and tax. finalValue is shown as the total: the invoice value when
     * adding tax, the taxable amount when removing it.
     */
    void calculateGst(double finalValue, double gstValue, double rate, boolean isPlus) {
        double taxRate = rate / 2;
        double taxValue = gstValue / 2;

        binding.cgstText.setText("CGST(" + taxRate + "%)");
        binding.sgstText.setText("SGST(" + taxRate + "%)");
        binding.gstText.setText("GST(" + rate + "%)");

        // Adding tax shows "+ " with a space, and removing it shows "-" with none.
        binding.gstValue.setText(isPlus ? "+ " + stripZeros(gstValue) : "-" + stripZeros(gstValue));
        binding.cgstValue.setText(stripZeros(taxValue));
        binding.sgstValue.setText(stripZeros(taxValue));
        binding.totalGstValue.setText(stripZeros(finalValue));

        binding.gstLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Treats the evaluated value as tax-inclusive and divides the rate back out. For example, 1180
     * at 18 gives 100 * 1180 / 118 = 1000 taxable and 180 tax. The two captions are swapped from
     * the plus case.
     */
    private void calculateMinusPercent(double rate) {
        if (lastNumeric && !stateError) {
            binding.calculatedText.setText("Invoice value");
            binding.totalText.setText("Taxable value");
            isGst = true;
            String txt = binding.tv.getText().toString();
            if (txt.contains("x")) {
                txt = txt.replaceAll("x", "*");
            }
            if (txt.contains("%")) {
                txt = txt.replaceAll("%(?![0-9.])", "/100*1").replace("%", "/100*");
            }
            // Set before evaluation, so it stays filled even if evaluation then fails.
            gstRate = "-" + rate + "%";

            if (!txt.isEmpty()) {
                Expression expression = new ExpressionBuilder(txt).build();
                try {
                    final double result = expression.evaluate();
                    double basicAmount = 100 * (result / (100 + rate));
                    double tax = result - basicAmount;

                    lastDot = true;
                    binding.resultValue.setText(String.valueOf(stripZeros(basicAmount)));
                    calculateGst(basicAmount, tax, rate, false);
                } catch (ArithmeticException ex) {
                    binding.tv.setText("Error");
                    stateError = true;
                    lastNumeric = false;
                }

            }
        }
    }


    /**
     * Builds the copy and share text from what is on screen. "Amount" is the raw text in tv, so it
     * may be an expression such as "500+500" rather than its value. The lines run amount, CGST,
     * SGST, GST, then total, with blank lines between the groups.
     */
    public String getGstText() {
        String amount = "Amount = " + binding.tv.getText().toString();
        String gst = binding.gstText.getText().toString() + "   = " + binding.gstValue.getText().toString();
        String total = "Total = " + binding.totalGstValue.getText().toString();

        String cgs = binding.cgstText.getText().toString() + " = " + binding.cgstValue.getText().toString();
        String sgs = binding.sgstText.getText().toString() + " = " + binding.sgstValue.getText().toString();


        return amount + "\n\n" + cgs + "\n" + sgs + "\n" + gst + "\n\n" + total;
    }


    /**
     * Strips trailing zeros through BigDecimal, then formats with the decimal pattern from
     * settings. For example, with pattern "0.00", 12.5 becomes "12.50". The decimal point is "."
     * in every locale, as typed with the dot key, so a result can be calculated on.
     */
    public static String stripZeros(double value) {
        DecimalFormat df = new DecimalFormat(SessionLogin.getDecimal(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // toPlainString keeps very large or small values out of exponent notation before the text
        // is parsed back into a double and formatted.
        return df.format(Double.parseDouble((new BigDecimal(value)).stripTrailingZeros().toPlainString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views; since the field is static, this clears it for every instance.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from settings with RESULT_OK relabels the keys; a cancel keeps the old
        // labels.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
           initRates();
        }
    }
}
