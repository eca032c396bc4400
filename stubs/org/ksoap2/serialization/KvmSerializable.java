package org.ksoap2.serialization;

/** Stand-in for ksoap2's KvmSerializable: an object whose properties are read by index. */
public interface KvmSerializable {
	Object getProperty(int index);
}
