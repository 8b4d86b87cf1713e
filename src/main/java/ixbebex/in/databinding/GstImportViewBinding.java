/*
 * Binds gst_import_view, a LinearLayout holding one TextView and two EditTexts. inflate creates
 * the tree detached, optionally attaches it, and hands it to bind. bind looks up all three ids in
 * order and either returns the binding or throws naming the first one missing.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class GstImportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sNo;

  @NonNull
  public final EditText supplierGstin;

  @NonNull
  public final EditText supplierName;

  private GstImportViewBinding(@NonNull LinearLayout rootView, @NonNull TextView sNo,
      @NonNull EditText supplierGstin, @NonNull EditText supplierName) {
    this.rootView = rootView;
    this.sNo = sNo;
    this.supplierGstin = supplierGstin;
    this.supplierName = supplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GstImportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstImportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is this layout's own root. addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.gst_import_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstImportViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any lookup exits the block with id still set to that lookup. The later
    // lookups are skipped and control reaches the throw below.
    missingId: {
      id = R.id.s_no;
      TextView sNo = rootView.findViewById(id);
      if (sNo == null) {
        break missingId;
      }

      id = R.id.supplier_gstin;
      EditText supplierGstin = rootView.findViewById(id);
      if (supplierGstin == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      EditText supplierName = rootView.findViewById(id);
      if (supplierName == null) {
        break missingId;
      }

      return new GstImportViewBinding((LinearLayout) rootView, sNo, supplierGstin, supplierName);
    }
    // For example, if supplier_gstin is absent, s_no passes and id holds R.id.supplier_gstin at
    // the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
