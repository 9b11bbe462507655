package service;

/**
 * DataRepository's service. Another part of the app owns it; written here with its constructor alone.
 */
public class DataService {
}
