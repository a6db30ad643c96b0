package di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * A class that takes its dependencies from a dependency container, which getKoin answers (Koin's
 * KoinComponent).
 */
public interface KoinComponentContract extends KoinComponent {
    @Override
    Koin getKoin();
}
