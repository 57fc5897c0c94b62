/*
 * Runnable that calls InitCoordinator.initialize on the application while holding the
 * coordinator's lock. Runs on several threads are therefore serialized with each other and with
 * any other code synchronizing on that lock.
 */
package ads.bridge;

import com.solrivo.android.main.DictionaryApplication;

public final class DictionaryInitTask implements Runnable {
    public final InitCoordinator owner;
    public final DictionaryApplication app;
    public final int index;
    

    public DictionaryInitTask(InitCoordinator callback, DictionaryApplication app, int index)
    {
        this.index = index;
        this.owner = callback;
        this.app = app;
    }
    
    private void runOnOwner() {
        synchronized (owner.lock)
        {  
            owner.initialize(app);
        }
    }

    @Override
    public void run() {
        // Index 0 goes through runOnOwner and every other index runs the same synchronized call
        // inline, so whatever the index, initialize runs once under owner.lock.
        switch (this.index) {
            case 0:
                runOnOwner();
                break;
            default:
                synchronized (this.owner.lock)
                {  
                    this.owner.initialize(this.app);
                }
                break;
        }
    }
}
