/*
 * Gives typed access to the views of the excel_import_layout resource, so callers avoid repeated
 * lookups. The inflate methods build the view tree from that layout and pass its root to bind.
 * bind looks up each of the six required children by ID and builds the instance only when every
 * lookup succeeds. The root must be a LinearLayout, because bind casts it. A missing child stops
 * the lookups at the first gap and raises a NullPointerException that names that view's resource.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ExcelImportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addSuppier;

  @NonNull
  public final TextView companyNameDialogue;

  @NonNull
  public final TextView excelfileName;

  @NonNull
  public final TextView sampleFormat;

  @NonNull
  public final LinearLayout uploadExcel;

  @NonNull
  public final RelativeLayout uploadExcelName;

  private ExcelImportLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addSuppier,
      @NonNull TextView companyNameDialogue, @NonNull TextView excelfileName,
      @NonNull TextView sampleFormat, @NonNull LinearLayout uploadExcel,
      @NonNull RelativeLayout uploadExcelName) {
    this.rootView = rootView;
    this.addSuppier = addSuppier;
    this.companyNameDialogue = companyNameDialogue;
    this.excelfileName = excelfileName;
    this.sampleFormat = sampleFormat;
    this.uploadExcel = uploadExcel;
    this.uploadExcelName = uploadExcelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcelImportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcelImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters. The
    // parent is then added to separately when requested, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.excel_import_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcelImportLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup the code below the
    // labeled block knows which view to name.
    int id;
    // Each break leaves this block at the first missing view and skips the later lookups. For
    // example, if company_name_dialogue is absent, id still holds that ID when the exception is
    // built.
    missingId: {
      id = R.id.add_suppier;
      LinearLayout addSuppier = rootView.findViewById(id);
      if (addSuppier == null) {
        break missingId;
      }

      id = R.id.company_name_dialogue;
      TextView companyNameDialogue = rootView.findViewById(id);
      if (companyNameDialogue == null) {
        break missingId;
      }

      id = R.id.excelfile_name;
      TextView excelfileName = rootView.findViewById(id);
      if (excelfileName == null) {
        break missingId;
      }

      id = R.id.sample_format;
      TextView sampleFormat = rootView.findViewById(id);
      if (sampleFormat == null) {
        break missingId;
      }

      id = R.id.upload_excel;
      LinearLayout uploadExcel = rootView.findViewById(id);
      if (uploadExcel == null) {
        break missingId;
      }

      id = R.id.upload_excel_name;
      RelativeLayout uploadExcelName = rootView.findViewById(id);
      if (uploadExcelName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ExcelImportLayoutBinding((LinearLayout) rootView, addSuppier, companyNameDialogue,
          excelfileName, sampleFormat, uploadExcel, uploadExcelName);
    }
    // Converts the numeric ID into its full resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
