// Stand-in for the Mobile Ads settings manager interface (keeps what it is given)
package l3;

public final class b1_2 {
    public h2_2 initListener;
    public Object adapterCreator;
    public t2_2 requestConfiguration;

    public void P0(h2_2 listener) {
        initListener = listener;
    }

    public void B2(Object creator) {
        adapterCreator = creator;
    }

    public void Z0(t2_2 configuration) {
        requestConfiguration = configuration;
    }
}
