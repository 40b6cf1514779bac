/*
 * Kettle block whose state holds facing, support and material, with its behavior driven by block
 * ticks it schedules for itself. Placement sets facing and material from the placing context, and
 * setPlacedBy then passes control to a placement procedure. onPlace schedules the first tick one
 * tick ahead. Each tick records the heat flag in the KettleBlockEntity's persistent data, runs the
 * tick procedure and schedules the next tick. Using it with an empty hand opens that block
 * entity's menu.
 */
package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.procedures.KettleBlockIsPlacedByProcedure;
import com.melririx.delightfulfares.procedures.KettleOnRandomClientDisplayTickProcedure;
import com.melririx.delightfulfares.procedures.KettleTickProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The kettle: faces the player who placed it, sits on a tray over a campfire, and takes its
 * material from the placed item's custom model data. It ticks every game tick.
 */
public class KettleBlock extends Block implements EntityBlock {
	/**
	 * Only the four horizontal directions are allowed; placement picks the value and the default
	 * is north.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	/**
	 * Defaults to NONE in the constructor.
	 */
	public static final EnumProperty<SupportProperty> SUPPORT = EnumProperty.create("support", SupportProperty.class);
	public static final EnumProperty<MaterialProperty> MATERIAL = EnumProperty.create("material", MaterialProperty.class);

	public KettleBlock() {
		super(BlockBehaviour.Properties.of());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(SUPPORT, SupportProperty.NONE).setValue(MATERIAL, MaterialProperty.KETTLE));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be added here, because the constructor's setValue calls throw
		// for a property the state does not have.
		builder.add(FACING, SUPPORT, MATERIAL);
	}

	/**
	 * Custom model data 1 to 8 picks the material at that index; anything else is the plain
	 * kettle.
	 */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		CustomModelData customModelData = context.getItemInHand().get(DataComponents.CUSTOM_MODEL_DATA);
		// Example: model data 3 gives values()[3], IRON, while 0, a negative value, 9 or higher,
		// or no component at all give 0, KETTLE. The upper bound is the enum's length, so adding a
		// material widens the accepted range.
		int material = customModelData != null && customModelData.value() > 0 && customModelData.value() < MaterialProperty.values().length ? customModelData.value() : 0;
		// The opposite of the placer's horizontal direction, so a player looking north places a
		// kettle that faces south, toward them.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(MATERIAL, MaterialProperty.values()[material]);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new KettleBlockEntity(pos, state);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the tick chain; without it tick never runs, since tick only reschedules itself
		// once it is already running.
		world.scheduleTick(pos, this, 1);
	}

	/**
	 * Heat is written before the tick procedure reads it: true while a lit campfire is directly
	 * below.
	 */
	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		// Refreshed on every tick, so taking away or putting out the campfire clears the flag on
		// the next tick; nothing is written when pos holds no KettleBlockEntity.
		if (world.getBlockEntity(pos) instanceof KettleBlockEntity kettle)
			kettle.getPersistentData().putBoolean("heated", CampfireBlock.isLitCampfire(world.getBlockState(pos.below())));
		KettleTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// One tick ahead again, so there is one pending tick at a time and the kettle acts on
		// every game tick.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		KettleBlockIsPlacedByProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}

	@Override
	public void animateTick(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.animateTick(blockstate, world, pos, random);
		// animateTick runs on the client for display, so this procedure only sees the client level
		// and the current state.
		KettleOnRandomClientDisplayTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// The overload taking pos writes the position into the opening packet, which the menu
		// factory registered through IMenuTypeExtension reads on the client to find the kettle.
		if (world.getBlockEntity(pos) instanceof KettleBlockEntity kettle)
			entity.openMenu(kettle, pos);
		return InteractionResult.SUCCESS;
	}

	/**
	 * The serialized names are the values that appear in saved block states and blockstate files.
	 */
	public enum SupportProperty implements StringRepresentable {
		NONE("none"), TRAY("tray");

		private final String name;

		SupportProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return this.name;
		}
	}

	/**
	 * The index is the custom model data of the kettle item; the first is the plain kettle.
	 */
	public enum MaterialProperty implements StringRepresentable {
		/**
		 * Order matters, because getStateForPlacement indexes values() with the custom model data;
		 * reordering or inserting constants changes which material an existing item places.
		 */
		KETTLE("kettle"), COPPER("copper"), IRON("iron"), GOLD("gold"), LAPIS("lapis"), EMERALD("emerald"), DIAMOND("diamond"), AMETHYST("amethyst"), NETHERITE("netherite");

		private final String name;

		MaterialProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return this.name;
		}
	}
}
