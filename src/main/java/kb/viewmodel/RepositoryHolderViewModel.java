package kb.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zoho.desk.asap.kb.callbacks.KBRepository;

/**
 * Holds the KB repository so it lives as long as the ViewModel, which outlasts configuration
 * changes.
 */
public final class RepositoryHolderViewModel extends ViewModel {
    
    // Repository instance used to manage data operations in KB module
    public KBRepository repository;
    
    // ViewModel to hold the KB repository instance for managing KB-related data
}
