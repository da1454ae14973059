package events;

/** Something that happened in the app, by id (21: the device calibration was loaded or found missing), with what it carries. */
public final class Event {
	public final int id;
	public final Object data;

	public Event(int id, Object data) {
		this.id = id;
		this.data = data;
	}
}
