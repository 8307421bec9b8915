/*
 * Constant interface that joins two module interfaces and holds one decoded default key.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface AdConstants extends AppModule, FunctionInnerBuy {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
