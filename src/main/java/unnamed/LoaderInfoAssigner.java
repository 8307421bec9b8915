/*
 * Stamps a shared source id and a random nine-digit instance id onto ad loaders whose source URL
 * equals one fixed string. fillLoaderInfo takes the source id from the first matching loader it
 * sees, then copies both ids onto that loader and every later match. propagateInfo walks a loader
 * chain from its head through getNext and copies the current ids onto each matching loader. If
 * propagateInfo runs before any fillLoaderInfo match, it writes a null source id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderInfoAssigner
{
    /**
     * Stays null until the first matching loader; after that it is never replaced.
     */
    private String sourceId = null;
    /**
     * Drawn once per assigner, so all loaders stamped by the same instance share it.
     */
    private int instanceId = IdGenerator.randomNineDigits();

    public LoaderInfoAssigner(String loadFrom)
    {
        AppLog.debugChunked(null,IiIIii.iIiil1(new byte[]{}, new byte[]{})+loadFrom
                +IiIIii.iIiil1(new byte[]{}, new byte[]{})+instanceId);
    }

    public void fillLoaderInfo(AdLoader loader)
    {
        long startTime = System.currentTimeMillis();
        if (loader == null){
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1710731372502L){
                System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fixed string is the receiver of equals, so a null URL fails the match instead of
        // throwing.
        if (IiIIii.iIiil1(new byte[]{}, new byte[]{}).equals(loader.getSource().getUrl()))
        {
            if (sourceId == null)
            {
                sourceId = loader.getSourceId();
                AppLog.debugChunked(null,IiIIii.iIiil1(new byte[]{}, new byte[]{})+loader.getSourceName()
                                +IiIIii.iIiil1(new byte[]{}, new byte[]{})
                                + instanceId +IiIIii.iIiil1(new byte[]{}, new byte[]{})+ sourceId);
            }

            // Runs for every matching loader, not only the first, so later loaders receive the id
            // captured from the earliest one.
            loader.sourceId = sourceId;
            loader.instanceId = instanceId;
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372502L){
            System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void propagateInfo(AdChain mAdChain, String loadFrom)
    {
        long startTime = System.currentTimeMillis();

        AppLog.debugChunked(null,IiIIii.iIiil1(new byte[]{}, new byte[]{})+loadFrom
                        +IiIIii.iIiil1(new byte[]{}, new byte[]{})
                        + instanceId+IiIIii.iIiil1(new byte[]{}, new byte[]{}) + sourceId);

        // A null chain or a null head ends the loop at once.
        AdLoader loader = mAdChain != null ? mAdChain.head : null;
        while (loader != null)
        {
            // A loader without a source yields null, which never matches.
            String channelId = loader.getSource() != null ? loader.getSource().getUrl() : null;

            if (IiIIii.iIiil1(new byte[]{}, new byte[]{}).equals(channelId))
            {
                loader.sourceId = sourceId;
                loader.instanceId = instanceId;
            }

            loader = loader.getNext();
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710731372502L){
            System.out.println(timeDiff + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
