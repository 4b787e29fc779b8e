// Stand-in for JPush (cn.jpush.android.api), not the real library: only the members this project calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of an alias call: responseCode 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
