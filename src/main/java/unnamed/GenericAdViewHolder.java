/*
 * Generic base for ad views over a data item of type T: passes data and an optional listener to
 * AdBaseView, and overrides registerView with only a timing check, binding nothing to the
 * container or view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GenericAdViewHolder<T> extends AdBaseView<T> {

    public GenericAdViewHolder(T data, @Nullable AdListener2 listener) {
        super(data, listener);
}

    @Override
public void registerView(@NonNull ViewGroup container, @NonNull View view) {
long start = System.currentTimeMillis();

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372455L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}
