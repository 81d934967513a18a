/*
 * Encodes objects in protocol buffer wire format onto the current output stream. It picks the
 * encoding from each value's runtime type and from each field's @Protobuf annotation, which gives
 * the tag and the integer encoding. Scalars, strings and byte arrays are written directly.
 * Registered object encoders, map entries and the fallback encoder go through writeNested, which
 * first runs the encoder against a counting stream to learn the length prefix. Because writeNested
 * swaps the out field and value encoders share ctx, one instance handles one encoding at a time.
 */
package app.protobuf;

import app.events2.h_2;
import app.tasks.v5_2;
import y7.b_2;
import y7.c_2;
import y7.d_2;
import y7.e_2;
import y7.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufWriter implements e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final c_2 KEY_DESCRIPTOR;

    public static final c_2 VALUE_DESCRIPTOR;

    public static final a8.a_2 DEFAULT_TAG_CONFIG;

    static {
        // Builds descriptors named key and value, whose configs have s set to 1 and 2;
        // DEFAULT_TAG_CONFIG is the encoder passed to writeNested for each map entry.
        v5_2 keyBuilder = c_2.a("key");
        h_2 keyConfig = h_2.b();
        keyConfig.s = 1;
        KEY_DESCRIPTOR = a3.c_2.m(keyConfig, keyBuilder);
        v5_2 valueBuilder = c_2.a("value");
        h_2 valueConfig = h_2.b();
        valueConfig.s = 2;
        VALUE_DESCRIPTOR = a3.c_2.m(valueConfig, valueBuilder);
        DEFAULT_TAG_CONFIG = new a8.a_2(1);
    }

    public final Map<Class<?>, d_2> objectEncoders;
    public final Map<Class<?>, f_2> valueEncoders;
    public final d_2 fallbackEncoder;
    /**
     * Swapped for a counting stream during the measuring pass of writeNested, then restored.
     */
    public OutputStream out;
    /**
     * Shared context handed to value encoders; writeObject overwrites its inline, field and
     * skipDefault values before each use.
     */
    public final ProtobufContext ctx = new ProtobufContext(this);

    public ProtobufWriter(ByteArrayOutputStream out, Map<Class<?>, d_2> objectEncoders,
            Map<Class<?>, f_2> valueEncoders, d_2 fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getTag(c_2 field) {
        // Throws b_2 when the field has no Protobuf annotation; every write that emits a key goes
        // through this lookup or the same check.
        Annotation annotation = (Annotation) field.b.get(Protobuf.class);
        if (annotation == null) {
            throw new b_2("Field has no @Protobuf config");
        }
        Protobuf protobuf = (Protobuf) annotation;
        return ((ProtobufConfig) protobuf).tag;
    }

    /**
     * Branch order matters: Double and Float are tested before Number, so they are written as
     * fixed64 and fixed32 instead of varints. A null value writes nothing, even when skipDefault
     * is false.
     */
    public final ProtobufWriter writeObject(c_2 field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSeq = (CharSequence) obj;
            if (skipDefault && charSeq.length() == 0) {
                return this;
            }
            int fieldTag = getTag(field);
            // Length-delimited key: tag 3 with "hi" gives 0x1A, then length 2, then the two UTF-8
            // bytes.
            writeVarint32((fieldTag << 3) | 2);
            byte[] bytes = charSeq.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            for (Object item : collection) {
                // Items are written with skipDefault false, so empty or zero elements still appear
                // and the element count is kept; an empty collection writes nothing.
                writeObject(field, item, false);
            }
            return this;
        } else if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Each entry becomes one nested message under the map's tag; skipDefault is false,
                // so an entry is written even if it encodes to zero bytes.
                writeNested(DEFAULT_TAG_CONFIG, field, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            writeDouble(field, ((Double) obj).doubleValue(), skipDefault);
            return this;
        } else if (obj instanceof Float) {
            float fValue = ((Float) obj).floatValue();
            // With skipDefault true, negative zero equals 0f and is skipped like zero, while NaN
            // is always written.
            if (!skipDefault || !(fValue == 0f)) {
                int fieldTag = getTag(field);
                writeVarint32((fieldTag << 3) | 5);
                out.write(ByteBuffer
                        .allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(fValue)
                        .array());
            }
            return this;
        } else if (obj instanceof Number) {
            // Covers Integer, Long, Short, Byte and other Number types through longValue, so an
            // Integer goes through writeLong and a fractional value is truncated.
            writeLong(field, ((Number) obj).longValue(), skipDefault);
            return this;
        } else if (obj instanceof Boolean) {
            boolean bVal = ((Boolean) obj).booleanValue();
            int bValInt = bVal ? 1 : 0;
            writeInt(field, bValInt, skipDefault);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            int fieldTag = getTag(field);
            writeVarint32((fieldTag << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        } else {
            Class<?> klass = obj.getClass();
            // Encoders are looked up by exact runtime class, so a subclass of a registered class
            // does not match and falls through to the later branches.
            d_2 objectEncoder = objectEncoders.get(klass);
            if (objectEncoder != null) {
                writeNested(objectEncoder, field, obj, skipDefault);
                return this;
            }
            Class<?> klass2 = obj.getClass();
            f_2 valueEncoder = valueEncoders.get(klass2);
            if (valueEncoder != null) {
                ctx.inline = false;
                ctx.field = field;
                ctx.skipDefault = skipDefault;
                valueEncoder.a(obj, ctx);
                return this;
            } else if (obj instanceof ProtoEnum) {
                // Enums are written with skipDefault true whatever the caller passed, so number 0
                // or the first constant produces no bytes.
                writeInt(field, ((ProtoEnum) obj).getNumber(), true);
                return this;
            } else if (obj instanceof Enum) {
                writeInt(field, ((Enum<?>) obj).ordinal(), true);
                return this;
            } else {
                writeNested(fallbackEncoder, field, obj, skipDefault);
                return this;
            }
        }
    }

    /**
     * The interface methods b, d, e, f and g all pass skipDefault true, so zero, false, empty and
     * null values are omitted.
     */
    @Override
    public final e_2 b(c_2 field, double value) throws IOException {
        writeDouble(field, value, true);
        return this;
    }

    public final void writeDouble(c_2 field, double value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        int fieldTag = getTag(field);
        writeVarint32((fieldTag << 3) | 1);
        out.write(ByteBuffer
                .allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putDouble(value)
                .array());
    }

    @Override
    public final e_2 d(c_2 field, long value) throws IOException {
        writeLong(field, value, true);
        return this;
    }

    @Override
    public final e_2 e(c_2 field, int value) throws IOException {
        writeInt(field, value, true);
        return this;
    }

    @Override
    public final e_2 f(c_2 field, boolean value) throws IOException {
        writeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final e_2 g(c_2 field, Object value) throws IOException {
        writeObject(field, value, true);
        return this;
    }

    public final void writeInt(c_2 field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) field.b.get(Protobuf.class);
        if (annotation == null) {
            throw new b_2("Field has no @Protobuf config");
        }
        Protobuf protobuf = (Protobuf) annotation;
        ProtobufConfig config = (ProtobufConfig) protobuf;
        int fieldTag = config.tag;
        // 0: plain varint, 1: zigzag varint, 2: little-endian fixed32
        switch (config.intEncoding.ordinal()) {
            case 0:
                writeVarint32(fieldTag << 3);
                // A negative value here takes five bytes, because writeVarint32 shifts without
                // sign extension.
                writeVarint32(value);
                return;
            case 1:
                writeVarint32(fieldTag << 3);
                // Zigzag maps -1 to 1 and 1 to 2: (-1 << 1) ^ (-1 >> 31) = -2 ^ -1 = 1.
                writeVarint32((value << 1) ^ (value >> 31));
                return;
            case 2:
                writeVarint32((fieldTag << 3) | 5);
                out.write(ByteBuffer
                        .allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(value)
                        .array());
                return;
            default:
                return;
        }
    }

    public final void writeLong(c_2 field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) field.b.get(Protobuf.class);
        if (annotation == null) {
            throw new b_2("Field has no @Protobuf config");
        }
        Protobuf protobuf = (Protobuf) annotation;
        ProtobufConfig config = (ProtobufConfig) protobuf;
        int fieldTag = config.tag;
        // 0: plain varint, 1: zigzag varint, 2: little-endian fixed64
        switch (config.intEncoding.ordinal()) {
            case 0:
                writeVarint32(fieldTag << 3);
                // A negative value takes ten bytes, e.g. an Integer -1 that reaches this path
                // through longValue with plain encoding.
                writeVarint64(value);
                return;
            case 1:
                writeVarint32(fieldTag << 3);
                // Same zigzag mapping in 64 bits: -1 becomes 1 and -2 becomes 3.
                writeVarint64((value >> 63) ^ (value << 1));
                return;
            case 2:
                writeVarint32((fieldTag << 3) | 1);
                out.write(ByteBuffer
                        .allocate(8)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putLong(value)
                        .array());
                return;
            default:
                return;
        }
    }

    public final void writeNested(d_2 objectEncoder, c_2 field, Object obj,
            boolean skipDefault) throws IOException {
        long size;
        // First pass only measures the encoded length of the nested message.
        try (CountingOutputStream counter = new CountingOutputStream()) {
            OutputStream unCounted = out;
            out = counter;
            try {
                objectEncoder.a(obj, this);
            } finally {
                out = unCounted;
            }
            size = counter.byteCount;
        }
        // With skipDefault true, an empty nested message writes neither key nor length.
        if (skipDefault && size == 0) {
            return;
        }
        int fieldTag = getTag(field);
        writeVarint32((fieldTag << 3) | 2);
        writeVarint64(size);
        // The encoder runs a second time against the real stream, so it must write exactly what it
        // wrote while being measured, or the length prefix will not match.
        objectEncoder.a(obj, this);
    }

    /**
     * Writes seven bits per byte, lowest group first, setting the high bit on every byte but the
     * last; e.g. 300 becomes 0xAC 0x02. The unsigned shift lets a negative value end after five
     * bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Same scheme for long values; a negative value always takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int) value & 0x7F);
                return;
            } else {
                out.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

}
