// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.*;

/**
 * Carries no registry key, unlike NeoForge's.
 */
public class RegisterEvent extends Event {}
