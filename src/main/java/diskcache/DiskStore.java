package diskcache;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import java.io.File;

import keys.CacheKey;

public interface DiskStore {

    void put2(CacheKey key, OoOo0oOoO0Oo0Oo0_2 writer);

    File get2(CacheKey key);
}
