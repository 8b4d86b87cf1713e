/*
 * Wraps the invoice_parent_view layout, a LinearLayout root that holds a RecyclerView and a
 * TextView, and exposes both children as final fields. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each child by id and either returns a filled
 * instance or throws, naming the first id it could not find. The instance keeps nothing but these
 * view references.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class InvoiceParentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView invoiceChildRecycler;

  @NonNull
  public final TextView invoiceMonth;

  private InvoiceParentViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView invoiceChildRecycler, @NonNull TextView invoiceMonth) {
    this.rootView = rootView;
    this.invoiceChildRecycler = invoiceChildRecycler;
    this.invoiceMonth = invoiceMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching happens afterwards through addView. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.invoice_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceParentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the lookup that just failed. For example, if the recycler is found
    // but invoiceMonth is not, id is R.id.invoiceMonth when the throw below runs.
    missingId: {
      id = R.id.invoice_child_recycler;
      RecyclerView invoiceChildRecycler = rootView.findViewById(id);
      if (invoiceChildRecycler == null) {
        break missingId;
      }

      id = R.id.invoiceMonth;
      TextView invoiceMonth = rootView.findViewById(id);
      if (invoiceMonth == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other type throws ClassCastException
      // here even after both lookups succeed.
      return new InvoiceParentViewBinding((LinearLayout) rootView, invoiceChildRecycler,
          invoiceMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
