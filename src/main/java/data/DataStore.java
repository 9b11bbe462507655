package data;

/**
 * DataRepository's store. Another part of the app owns it; written here with its constructor alone.
 */
public class DataStore {
}
