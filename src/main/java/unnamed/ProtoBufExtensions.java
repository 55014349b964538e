/*
 * Declares protobuf-lite extensions that add extra fields to the Kotlin metadata message types:
 * annotation lists on classes, constructors, functions, properties, getters, setters, enum
 * entries, value parameters, types and type parameters, plus a package version and a property's
 * compile-time constant value. Each field is set once in the static initializer, with its field
 * number, wire type and default. Messages are parsed with these fields only when the extensions
 * are registered in an ExtensionRegistryLite, which is the usual protobuf-lite rule. A field
 * number can repeat across different message types without clashing; on one type the numbers must
 * stay distinct.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;

public final class ProtoBufExtensions {
    /**
     * Repeated extension, field 150 on Class, holding that class's annotations.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation;

    /**
     * Singular message extension, field 151 on Property, holding the constant value of the
     * property.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, ProtoBuf$Annotation.Argument.Value> compileTimeValue;

    /**
     * Repeated annotation list, field 150 on Constructor.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Constructor, List<ProtoBuf$Annotation>> constructorAnnotation;

    /**
     * Repeated annotation list, field 150 on EnumEntry.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$EnumEntry, List<ProtoBuf$Annotation>> enumEntryAnnotation;

    /**
     * Repeated annotation list, field 150 on Function.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Function, List<ProtoBuf$Annotation>> functionAnnotation;

    /**
     * Singular int32 extension, field 151 on Package; it reads as 0 when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Package, Integer> packageVersion;

    /**
     * Repeated annotation list, field 150 on ValueParameter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$ValueParameter, List<ProtoBuf$Annotation>> parameterAnnotation;

    /**
     * Repeated annotation list, field 150 on Property, for the property itself.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyAnnotation;

    /**
     * Repeated annotation list, field 152 on Property, for the getter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyGetterAnnotation;

    /**
     * Repeated annotation list, field 153 on Property, for the setter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertySetterAnnotation;

    /**
     * Repeated annotation list, field 150 on Type.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation;

    /**
     * Repeated annotation list, field 150 on TypeParameter.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation;

    static {

        // Singular extension arguments in order: containing default instance, default value 0, no
        // enum map, no descriptor, field 151, wire type INT32, and the boxed Integer class for
        // values.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Package, Integer> generatedExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Package.getDefaultInstance(), 0, null, null, 151, WireFormat$FieldType.INT32, Integer.class);

        packageVersion = generatedExtension;
        // Repeated extension arguments in order: containing default instance, element default
        // instance, no enum map, field 150, MESSAGE wire type, not packed, and the element class.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Class, List<ProtoBuf$Annotation>> generatedExtension2 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Class.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        classAnnotation = generatedExtension2;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Constructor, List<ProtoBuf$Annotation>> generatedExtension3 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Constructor.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        constructorAnnotation = generatedExtension3;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Function, List<ProtoBuf$Annotation>> generatedExtension4 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Function.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        functionAnnotation = generatedExtension4;
        // Property carries four extensions, at fields 150, 151, 152 and 153. Each must keep its
        // own number, or two extensions would decode the same bytes.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> generatedExtension5 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        propertyAnnotation = generatedExtension5;
        // Field 152 on Property keeps getter annotations apart from the property's own list at
        // 150.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> generatedExtension6 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 152, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        propertyGetterAnnotation = generatedExtension6;
        // Field 153 on Property holds the setter annotations.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> generatedExtension7 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 153, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        propertySetterAnnotation = generatedExtension7;
        // Unlike packageVersion, the default value here is the Value default instance rather than
        // null, so an absent constant reads as an empty Value.
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, ProtoBuf$Annotation.Argument.Value> generatedExtension8 = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat$FieldType.MESSAGE, ProtoBuf$Annotation.Argument.Value.class);

        compileTimeValue = generatedExtension8;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$EnumEntry, List<ProtoBuf$Annotation>> generatedExtension9 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$EnumEntry.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        enumEntryAnnotation = generatedExtension9;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$ValueParameter, List<ProtoBuf$Annotation>> generatedExtension10 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$ValueParameter.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        parameterAnnotation = generatedExtension10;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$Type, List<ProtoBuf$Annotation>> generatedExtension11 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Type.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        typeAnnotation = generatedExtension11;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> generatedExtension12 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$TypeParameter.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat$FieldType.MESSAGE, false, ProtoBuf$Annotation.class);

        typeParameterAnnotation = generatedExtension12;
    }


}
