/*
 * Keeps persisted MQTT messages in an in-memory Hashtable keyed by string, so nothing outlives the
 * object.
 */
package mqttpersistence;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

public class MemoryPersistence implements MqttClientPersistence {
	private Hashtable store;

	@Override
	public Enumeration keys() throws MqttPersistenceException {
		return store.keys();
	}

	@Override
	public void put(String key, MqttPersistable persistable)
			throws MqttPersistenceException 
	{
		store.put(key, persistable);
	}

	@Override
	public void open(String clientId, String serverURI)
			throws MqttPersistenceException {
		// Every open replaces the table and drops anything stored before; calling any other method
		// before the first open hits a null store and throws NullPointerException.
		store = new Hashtable();
	}

	@Override
	public void clear() throws MqttPersistenceException {
		store.clear();
	}

	@Override
	public void close() throws MqttPersistenceException {
		// Close empties the table but keeps it, so the object still works after close until the
		// next open.
		store.clear();
	}

	@Override
	public boolean containsKey(String key) throws MqttPersistenceException {
		return store.containsKey(key);
	}

	@Override
	public MqttPersistable get(String key)
			throws MqttPersistenceException 
	{
		return (MqttPersistable) store
				.get(key);
	}

	@Override
	public void remove(String key) throws MqttPersistenceException {
		store.remove(key);
	}
}
