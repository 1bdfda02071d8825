/*
 * Inflates activity_pdf_viewer and binds its toolbar, PDF view, progress bar, retry button and
 * content group in one step, checking by numeric id that each required child exists. It has no
 * bind method and no parent overload, so the root is created without a parent.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityPdfViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor's rootView parameter lands here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final MyToolbarView toolbar;

  public ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull PDFView pdfView,
      @NonNull MaterialProgressBar progressBar, @NonNull ImageButton retryButton,
      @NonNull MyToolbarView toolbar) {
    this.rootLayout = rootView;
    this.contentGroup = contentGroup;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root element's layout attributes, so whoever
    // attaches the root supplies its layout params.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, null, false);
    int id;
    missingId: {
      // The ids are numeric literals rather than R.id fields, so they must match the resource ids
      // this layout was built with.
      id = 2131296669;
      // The two description text views must exist for binding to succeed, though neither is kept
      // in a field.
      TextView description1 = ViewBindings.findChildViewById(root, id);
      if (description1 == null) {
        break missingId;
      }
      id = 2131296668;
      Group contentGroup = ViewBindings.findChildViewById(root, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = 2131296672;
      TextView description2 = ViewBindings.findChildViewById(root, id);
      if (description2 == null) {
        break missingId;
      }
      id = 2131297007;
      PDFView pdfView = ViewBindings.findChildViewById(root, id);
      if (pdfView == null) {
        break missingId;
      }
      id = 2131297038;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = 2131297077;
      ImageButton retryButton = ViewBindings.findChildViewById(root, id);
      if (retryButton == null) {
        break missingId;
      }
      id = 2131297492;
      MyToolbarView toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityPdfViewerBinding((ConstraintLayout) root, contentGroup, pdfView,
          progressBar, retryButton, toolbar);
    }
    // A literal that names no resource makes getResourceName throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
