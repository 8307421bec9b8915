package unnamed;

public interface CacheLabels {

    String labelOne   = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTwo   = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelFour  = StringDecoder.decode(new byte[]{}, new byte[]{});

}
