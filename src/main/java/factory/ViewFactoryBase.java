package factory;

import java.util.ArrayList;
import java.util.List;

/**
 * A factory whose rows are loaded once; UiTask 26 stores them and whether any came.
 */
public abstract class ViewFactoryBase {
    public Data data;
    public boolean hasData;

    public abstract Data loadData();

    public static class Data {
        public final List<Object> items = new ArrayList<>();
    }
}
