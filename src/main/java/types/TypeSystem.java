/*
 * Declares the queries and conversions a type-checking back end supplies over opaque values:
 * Symbol, Member2, Term, Type2, and Type2's subtypes ReferenceType, ArrayType, ClassType and
 * TypeVariable2. Those interfaces declare no methods, so every fact about a value, such as its
 * members, bounds, supertypes or nullability, comes from passing it back into an implementation of
 * this interface. Several methods convert between kinds, for example ClassType to BoundSet or
 * ConstraintOrigin, or Term to an SppCommand by index. Four methods return void (registerType,
 * markResolved, addMember and resetBounds), so their effects can only live in the implementation's
 * own state.
 */
package types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import annotations.AnnotationSet;

import inference.BoundSet;
import inference.NonWildcardType;

import typemodel.AnnotatedType;
import typemodel.BoundList;
import typemodel.ExpandedType;
import typemodel.FlexibleType;
import typemodel.ImageRefresher;
import typemodel.KotlinType;
import typemodel.SppCommand;
import typemodel.TypeRef;

public interface TypeSystem {
    /**
     * countMembers, getMemberAt, getAllMembers, getMembersList and isEmptyMembers all read a
     * Symbol's members, and the interface fixes no index range or order shared between them.
     */
    int countMembers(Symbol symbol);

    int dimension(Type2 type2);

    KotlinType getArrayBound(ArrayType arrayType);

    BoundList getBoundList(Type2 type2);

    Member2 getMemberAt(Symbol symbol, int i);

    boolean hasVarargs(Symbol symbol);

    boolean isInterface(ReferenceType referenceType);

    boolean isNullable(ReferenceType referenceType);

    boolean isStatic(Symbol symbol);

    boolean isWildcard(Type2 type2);

    void registerType(ReferenceType referenceType);

    int sizeOf(SppCommand sppCommand);

    Term asTerm(ReferenceType referenceType);

    void markResolved(ReferenceType referenceType);

    boolean overridesMember(Symbol symbol, Symbol symbol2);

    KotlinType getVarBounds(TypeVariable2 typeVariable2);

    Type2 getLeastUpper(Type2 type2);

    TypeRef getTypeRef(ClassType classType);

    int getNormalized(Term term);

    TypeRef toVariableType(SppCommand sppCommand);

    AnnotatedType toAnnotated(TypeVariable2 typeVariable2);

    ClassType toClassType(ReferenceType referenceType);

    boolean containsMember(Member2 member2, Symbol symbol);

    SppCommand fromSymbol(AnnotationSet annotationSet);

    KotlinType getSuperBounds(Type2 type2);

    TypeRef toIntersection(Type2 type2);

    ImageRefresher getUpperBound(ReferenceType referenceType);

    ExpandedType toEnvironment(ReferenceType referenceType);

    Collection getAllMembers(Symbol symbol);

    SppCommand getComponent(ReferenceType referenceType, int i);

    void addMember(ReferenceType referenceType, Symbol symbol);

    SppCommand getTypeArgument(Type2 type2, int i);

    KotlinType getErasure(ReferenceType referenceType);

    ReferenceType unwrap(ReferenceType referenceType);

    Collection getAllSupertypes(ReferenceType referenceType);

    boolean isCompatible(TypeRef typeRef);

    void resetBounds(Type2 type2);

    boolean isOverridden(Symbol symbol);

    boolean isDeprecated(Symbol symbol);

    List getLowerBounds(Type2 type2);

    boolean isFinal(ReferenceType referenceType);

    boolean isRaw(ClassType classType);

    boolean isUnbounded(Type2 type2);

    boolean isPrimitive(ClassType classType);

    boolean isErased(Type2 type2);

    FlexibleType getParameterized(Type2 type2);

    boolean isValid(SppCommand sppCommand);

    boolean isEmptyMembers(Symbol symbol);

    boolean isSubtypeOfAny(ReferenceType referenceType);

    TypeRef fromList(ArrayList arrayList);

    ConstraintOrigin getOrigin(ClassType classType);

    int indexOfVariable(Member2 member2);

    boolean hasTypeParameters(Symbol symbol);

    List getMembersList(Symbol symbol);

    KotlinType getRawBounds(Type2 type2);

    KotlinType declaredSuperType(Type2 type2);

    BoundSet toBoundSet(ClassType classType);

    boolean isAbstract(Symbol symbol);

    NonWildcardType toNonWildcard(ReferenceType referenceType);

    ImageRefresher asSupertype(Type2 type2);

    KotlinType getWildcardBound(TypeVariable2 typeVariable2);

    SppCommand getTermAt(Term term, int i);

    boolean isSameType(ReferenceType referenceType, ReferenceType referenceType2);

    boolean isCaptured(ReferenceType referenceType);

    KotlinType withNullability(ReferenceType referenceType, boolean z);
}
