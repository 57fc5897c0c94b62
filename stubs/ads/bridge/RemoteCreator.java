// Stand-in for a Google Mobile Ads internal (not served): RemoteCreator: local, remote or fallback creation.
package ads.bridge;

public abstract class RemoteCreator {
    public abstract Object createFallback();

    public abstract Object createRemote(ClientApi client);

    public abstract Object loadLocal();
}
