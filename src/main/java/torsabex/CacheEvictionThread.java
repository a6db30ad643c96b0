/*
 * Background thread that repeatedly scans a map held by its parent thread, reading the parent as a
 * ChatRequestWatcher when type is 0 and as an ExpiryWatcher otherwise. After a 10 second start
 * delay it locks the parent's map, walks its entries, then sleeps 10 seconds and repeats forever.
 * For type 0, expired requests are removed under the lock and closed after it is released.
 * Exceptions are printed or ignored, and the loop carries on.
 */
package torsabex;

import chat.ChatRequest;
import chat.ChatRequestManager;
import chat.ChatRequestWatcher;

import com.applovin.impl.sdk.c.f_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.chat.transfer.ChatState;

import watcher.ExpiryWatcher;

public final class CacheEvictionThread extends Thread {
    public final int type;
    public final Thread parent;
    public final long sleepDuration;
    public final long initialDelay;
    
    /**
     * runnableName becomes the thread name. Both delays are fixed at 10000 ms whatever the
     * arguments.
     */
    public CacheEvictionThread(Thread thread, String runnableName, int type) {
        super(runnableName);    // runnableName is the name of the thread
        this.type = type;
        parent = thread;  // parent thread
        sleepDuration = 10000L;
        initialDelay = 10000L;
    }
    
    /**
     * Used for every type other than 0. It locks the parent ExpiryWatcher's entries map while
     * walking its values.
     */
    private void evictLoop() {
        try {
            // An interrupt during the start delay is swallowed, and scanning starts early.
            Thread.sleep(initialDelay);
        } catch (Exception e) {
        
        }
        
        // Periodic check for cache eviction conditions
        while (true) {
            try {
                ArrayList arraylist = new ArrayList();
                // Check conditions for eviction
                synchronized (((ExpiryWatcher) parent).entries) {
                    for (Object obj : ((ExpiryWatcher) parent).entries.values()) {
                        try {
                            System.currentTimeMillis();
                            f_2.q(obj);
                            throw null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                
                // Evict expired entries
                if (arraylist.size() > 0) {
                    Iterator iterator = arraylist.iterator();
                    if (iterator.hasNext()) {
                        f_2.q(iterator.next());
                        throw null;
                    }
                }
                
                // Sleep between checks
                Thread.sleep(sleepDuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    
    @Override
    public final void run() {
        // Case 0 never leaves its endless loop, so it never falls through to the default branch.
        switch (type) {
            case 0:
                try {
                    Thread.sleep(initialDelay);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                }
                
                // Periodic check for cache eviction conditions
                while (true) {
                    try {
                        ArrayList arraylist = new ArrayList();
                        // Check conditions for eviction
                        synchronized (((ChatRequestWatcher) parent).requests) {
                            Iterator iterator = ((ChatRequestWatcher) parent).requests.values().iterator();
                            while (iterator.hasNext()) {
                                Object obj = iterator.next();
                                try {
                                    ChatRequestWatcher requestWatcher = (ChatRequestWatcher) parent;
                                    // An entry expires when its idle time exceeds the manager's
                                    // timeoutMillis. With timeoutMillis 30000, a request last
                                    // active 45000 ms ago is taken out of requests and queued for
                                    // eviction.
                                    if (System.currentTimeMillis() - ((ChatRequest) obj).lastActiveTime > requestWatcher.manager.timeoutMillis) {
                                        arraylist.add(obj);
                                        iterator.remove();
                                        continue;
                                    }
                                } catch (Exception e) {
                                    // An entry that throws is skipped, and the scan moves on to
                                    // the next one.
                                    boolean debug = ChatState.debugEnabled;
                                    continue;
                                }
                                // Scanning stops at the first entry that has not expired
                                break;
                            }
                        }
                        
                        // Evict expired entries
                        if (arraylist.size() > 0) {
                            // Runs after the requests lock is released: each expired request's
                            // connection is closed and its id is removed from the manager's
                            // activeRequests.
                            ChatRequestWatcher requestWatcher = (ChatRequestWatcher) parent;
                            for (ChatRequest request : (ArrayList<ChatRequest>) arraylist) {
                                ChatRequestManager manager = requestWatcher.manager;
                                request.connection.close();
                                manager.activeRequests.remove(request.id);
                            }
                        }
                        
                        // Sleep between checks
                        Thread.sleep(sleepDuration);
                    } catch (Exception e) {
                        // Any failure, including an interrupt during the sleep, is ignored, and
                        // the next scan begins without waiting out the rest of the sleep.
                        boolean debug = ChatState.debugEnabled;
                    }
                    
                }
                
            default:
                evictLoop();
                break;
        }
    }
}
