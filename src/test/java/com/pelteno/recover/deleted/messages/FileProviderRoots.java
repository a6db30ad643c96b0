package com.pelteno.recover.deleted.messages;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** FileProvider keeps the folders of the first test that shared a file (a static cache); each test has its own. */
public final class FileProviderRoots {
    private FileProviderRoots() {
    }

    public static void clear() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
