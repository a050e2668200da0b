package unnamed;

public interface ViewModelFactory {
    /**
     * modelClass is untyped here, so implementations must check what they receive.
     */
    ViewModelHolder create(Object modelClass, CreationExtras extras);
}
