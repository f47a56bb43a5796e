/*
 * Unlike DataInput and DataOutput, which carry bytes, each write queues one whole value and each
 * read takes the next one back by cast, so reads must match the writes in kind and order, or a
 * ClassCastException follows.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.util.LinkedList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Part of the RMI stand-in: the request or the response of one in-process call. Values keep their
 * identity (a java.sql.Connection argument reaches the bean as it is); a primitive travels boxed
 * in the order it was written. An EJB object or home written back goes out as its stub.
 */
final class CollocatedMessage implements InboundRequest, OutboundResponse, MsgInput, MsgOutput {

    private final LinkedList values = new LinkedList();

    CollocatedMessage(Object[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                this.values.add(values[i]);
            }
        }
    }

    Object result() {
        return values.isEmpty() ? null : values.getFirst();
    }

    public MsgInput getMsgInput() {
        return this;
    }

    public MsgOutput getMsgOutput() {
        return this;
    }

    private Object next() throws IOException {
        if (values.isEmpty()) {
            // Running out throws a plain IOException, where DataInput's reads specify
            // EOFException.
            throw new IOException("No more values in the message");
        }
        return values.removeFirst();
    }

    public Object readObject(Class expected) throws IOException {
        return next();
    }

    public void writeObject(Object value, Class declared) throws IOException {
        if ((value instanceof EJBObject || value instanceof EJBHome) && !(value instanceof Stub)) {
            try {
                value = CollocatedRef.toStub(value);
            } catch (Exception e) {
                throw new IOException("Cannot make the stub of " + value.getClass().getName(), e);
            }
        }
        values.add(value);
    }

    public boolean readBoolean() throws IOException {
        return ((Boolean) next()).booleanValue();
    }

    public byte readByte() throws IOException {
        return ((Byte) next()).byteValue();
    }

    public int readUnsignedByte() throws IOException {
        return readByte() & 0xff;
    }

    public short readShort() throws IOException {
        return ((Short) next()).shortValue();
    }

    public int readUnsignedShort() throws IOException {
        return readShort() & 0xffff;
    }

    public char readChar() throws IOException {
        return ((Character) next()).charValue();
    }

    public int readInt() throws IOException {
        return ((Integer) next()).intValue();
    }

    public long readLong() throws IOException {
        return ((Long) next()).longValue();
    }

    public float readFloat() throws IOException {
        return ((Float) next()).floatValue();
    }

    public double readDouble() throws IOException {
        return ((Double) next()).doubleValue();
    }

    public String readUTF() throws IOException {
        return (String) next();
    }

    public String readLine() throws IOException {
        return (String) next();
    }

    public void readFully(byte[] b) throws IOException {
        readFully(b, 0, b.length);
    }

    public void readFully(byte[] b, int off, int len) throws IOException {
        byte[] read = (byte[]) next();
        System.arraycopy(read, 0, b, off, len);
    }

    public int skipBytes(int n) throws IOException {
        // DataInput would skip up to n bytes and return how many it skipped; here any skip throws.
        throw new IOException("A collocated message holds values, not bytes");
    }

    public void write(int b) {
        values.add(new Byte((byte) b));
    }

    public void write(byte[] b) {
        values.add(b.clone());
    }

    public void write(byte[] b, int off, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(b, off, copy, 0, len);
        values.add(copy);
    }

    public void writeBoolean(boolean v) {
        values.add(Boolean.valueOf(v));
    }

    public void writeByte(int v) {
        write(v);
    }

    public void writeShort(int v) {
        values.add(new Short((short) v));
    }

    public void writeChar(int v) {
        values.add(new Character((char) v));
    }

    public void writeInt(int v) {
        values.add(new Integer(v));
    }

    public void writeLong(long v) {
        values.add(new Long(v));
    }

    public void writeFloat(float v) {
        values.add(new Float(v));
    }

    public void writeDouble(double v) {
        values.add(new Double(v));
    }

    public void writeBytes(String s) {
        values.add(s);
    }

    public void writeChars(String s) {
        values.add(s);
    }

    public void writeUTF(String s) {
        values.add(s);
    }
}
