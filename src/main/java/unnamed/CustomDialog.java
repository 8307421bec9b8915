/*
 * Wraps an Android dialog for an Activity in two ways: it is a Dialog itself that can inflate a
 * layout resource and keep show and dismiss from throwing, and it holds a second, lazily built
 * progress dialog. showDialog creates that inner dialog on first use and shows it unless this
 * dialog has passed onStop. onStart clears the shared stopped flag and onStop sets it. contentView
 * is filled either by inflation in onCreate or by any setContentView call, and getContentView
 * reads it back.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog extends Dialog {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Inner progress dialog, null until showDialog first builds it through createDialog;
     * dismissInternal and isDialogShowing act on this dialog, not on the enclosing one.
     */
    public Dialog dialog;
    public Activity activity;
    public View contentView;
    /**
     * Layout resource inflated in onCreate; 0, as passed by the single-argument constructor, skips
     * inflation, so the caller must supply a view.
     */
    private int layoutResId;
    /**
     * Set by onStop and cleared by onStart; while true, showDialog does nothing. It starts false,
     * so showDialog works before this dialog has ever been started.
     */
    private boolean stopped;


    public CustomDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the stored Activity
     * is later handed to the progress-dialog factory.
     */
    public CustomDialog(Context context, int defTheme, int layoutResId) {
        super(context, defTheme);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * Closes only the inner progress dialog; the null check makes this a no-op before showDialog
     * has run.
     */
    public void dismissInternal() {
        long t = System.currentTimeMillis();
        long delta;
        if (dialog != null) {
            dialog.dismiss();
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View getContentView() {
        long t = System.currentTimeMillis();
        long delta;
        View contentView = this.contentView;
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentView;
    }

    @Override
    public void dismiss() {
        long t = System.currentTimeMillis();
        long delta;
        // Exceptions from the platform dismiss are logged with AppLog.exception instead of
        // reaching the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLog.exception(logTag, e);
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Dialog createDialog() {
        long t = System.currentTimeMillis();
        long delta;
        // Builds a new dialog on every call; showDialog keeps the first one in the dialog field so
        // later calls reuse it.
        AlertDialog dialog = ProgressDialogFactory.createProgressDialog(activity);
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dialog;
    }

    public boolean isDialogShowing() {
        long t = System.currentTimeMillis();
        long delta;
        boolean showing = dialog != null && dialog.isShowing();
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showing;
    }

    public void showDialog() {
        long t = System.currentTimeMillis();
        long delta;
        // After onStop, showing is skipped so the inner dialog does not appear over a dialog that
        // is no longer started.
        if (stopped) {
            delta = System.currentTimeMillis()-t;
            if(delta> 1710731372592L )

                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        // Calling show only when the dialog is not already visible means repeated showDialog calls
        // leave a visible dialog alone.
        if (!isDialogShowing()) {
            dialog.show();
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isStopped() {
        long t = System.currentTimeMillis();
        long delta;
        boolean val = stopped;
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long t = System.currentTimeMillis();
        long delta;
        super.onCreate(savedInstanceState);

        if (layoutResId > 0) {
            // Inflating with a null parent applies no parent layout params to the root view; the
            // overridden setContentView then also records the view in contentView.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStart() {
        long t = System.currentTimeMillis();
        long delta;
        stopped = false;
        super.onStart();
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        long t = System.currentTimeMillis();
        long delta;
        stopped = true;
        super.onStop();
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setContentView(@NonNull View view) {
        long t = System.currentTimeMillis();
        long delta;
        super.setContentView(view);
        // Recording the view here covers views set directly by callers as well as the one inflated
        // in onCreate.
        contentView = view;
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void show() {
        long t = System.currentTimeMillis();
        long delta;
        // Failures from the platform show are reduced to their message, logged through
        // AppLog.debugChunked and swallowed, so show never throws to its caller.
        try {
            super.show();
        } catch (Exception e) {
            AppLog.debugChunked(logTag, e.getMessage());
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372592L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
