/*
 * Represents a simple function built from serialized metadata, keeping its proto together with the
 * name resolver, type table, version requirement table and container source needed to read it.
 * Substituted copies are made as new instances of this same class that share those tables, so a
 * copy is still a deserialized descriptor.
 */
package descriptors

import annotations.Annotations
import impl.FunctionDescriptorImpl
import impl.SimpleFunctionDescriptorImpl
import metadata.NameResolver
import metadata.TypeTable
import metadata.VersionRequirementTable
import model.CallableMemberDescriptor
import model.DeclarationDescriptor
import model.FunctionDescriptor
import model.SimpleFunctionDescriptor
import model.SourceElement
import names.Name
import proto.FunctionProto

/**
 * A null source falls back to SourceElement.NO_SOURCE before reaching the superclass.
 */
class DeserializedFunctionDescriptor(
    containingDeclaration: DeclarationDescriptor,
    original: SimpleFunctionDescriptor?,
    annotations: Annotations,
    name: Name,
    kind: CallableMemberDescriptor.Kind,
    override val proto: FunctionProto,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: DeserializedContainerSource?,
    source: SourceElement? = null
) : SimpleFunctionDescriptorImpl(
    containingDeclaration,
    original,
    annotations,
    name,
    kind,
    source ?: SourceElement.NO_SOURCE
), DeserializedDescriptor {
    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor, original: FunctionDescriptor?,
        kind: CallableMemberDescriptor.Kind, newName: Name?,
        annotations: Annotations, source: SourceElement
    ): FunctionDescriptorImpl {
        // A null newName keeps the current name.
        val name = newName ?: this.name
        val copy: FunctionDescriptorImpl = DeserializedFunctionDescriptor(
            newOwner, original as SimpleFunctionDescriptor?, annotations, name, kind,
            proto, nameResolver, typeTable, versionRequirementTable, containerSource, source
        )
        // The constructor does not take this flag, so it is copied over separately.
        copy.setHasStableParameterNames(hasStableParameterNames())
        return copy
    }
}
