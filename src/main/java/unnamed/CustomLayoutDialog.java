package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomLayoutDialog extends Dialog {
    public View contentView;
    private int layoutRes;

    private boolean stopped;

    public CustomLayoutDialog(Activity activity, int layoutRes) {
        this(activity, R.style.customDialog, layoutRes);
    }

    public CustomLayoutDialog(Activity activity, int themeResId, int layoutRes) {
        super(activity, themeResId);
        this.layoutRes = layoutRes;
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugFlags.isDebug()) {
                LogPrinter.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
