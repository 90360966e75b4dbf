/*
 * Compound view that inflates a recipe action panel into itself and, through bind, fills it from a
 * recipe and a category list. User actions go to a RecipeActionsListener: name edits, category
 * picks and four button taps. bind must run first, since it stores the listener, the categories
 * and a recipe copy that the name watchers and the spinner listener read later. setButtonsVisible
 * toggles the button group on its own.
 */
package com.taldarel.ejuicemasterdiy.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.category.ui.CategorySpinnerAdapter
import app.calculator.view.TextChangeWatcher
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.google.android.material.button.MaterialButton

class RecipeActionsView
constructor(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs) {

  // attachToRoot is true, so the layout's children become children of this LinearLayout and every
  // lookup through rootView finds them.
  private val rootView: View = LayoutInflater.from(context)
    .inflate(R.layout.view_recipe_actions, this, true)

  private var listener: RecipeActionsListener? = null
  private var recipe: EJuiceRecipe? = null
  private var categories: List<EJuiceCategory>? = null

  fun bind(recipe: EJuiceRecipe, listener: RecipeActionsListener, categories: List<EJuiceCategory>) {
    this.listener = listener
    this.categories = categories
    // A copy is kept so the blank-name fallbacks below use the name as it was at bind time.
    this.recipe = recipe.copy()

    rootView.findViewById<EditText?>(R.id.etRecipeName)
      ?.setText(recipe.name)
    rootView.findViewById<MaterialButton?>(R.id.btMixItNow)
      ?.setOnClickListener { listener.onMixItNow() }
    rootView.findViewById<MaterialButton?>(R.id.btModifyRecipe)
      ?.setOnClickListener { listener.onModifyRecipe() }
    rootView.findViewById<MaterialButton?>(R.id.btCloneRecipe)
      ?.setOnClickListener { listener.onCloneRecipe() }
    rootView.findViewById<MaterialButton?>(R.id.btDeleteRecipe)
      ?.setOnClickListener { listener.onDeleteRecipe() }

    // indexOfFirst yields -1 when no category has the recipe's category_id, and that -1 is passed
    // straight to setSelection.
    val selectedCategoryPosition =
      categories.indexOfFirst { category -> category.id == recipe.category_id }

    // The adapter is set before setSelection because the position refers to this adapter's items.
    rootView.findViewById<Spinner>(R.id.spCategory)
      ?.adapter = CategorySpinnerAdapter(context, categories)
    rootView.findViewById<Spinner?>(R.id.spCategory)
      ?.setSelection(selectedCategoryPosition)
    rootView.findViewById<Spinner?>(R.id.spCategory)
      ?.onItemSelectedListener = CategorySelectionListener()
    // A blank name reports the saved recipe name instead
    rootView.findViewById<EditText?>(R.id.etRecipeName)
      ?.addTextChangedListener(TextChangeWatcher { text ->
        if (text.isEmpty() || text.isBlank())
          this.recipe?.name?.let { name -> listener.onRecipeNameChanged(name) }
        else listener.onRecipeNameChanged(text)
      })
    // Restores the saved name when the field is left blank
    rootView.findViewById<EditText?>(R.id.etRecipeName)
      ?.onFocusChangeListener =
      OnFocusChangeListener { view: View?, hasFocus: Boolean ->
        val recipeNameEditText =
          rootView.findViewById<EditText>(R.id.etRecipeName)
        // && binds tighter than ||, so the listener exits when the field is missing, still
        // focused, or holds non-blank text. For example, a field holding two spaces that loses
        // focus falls through and gets the saved name back.
        if (recipeNameEditText == null ||
          recipeNameEditText.isFocused ||
          !recipeNameEditText.text.isEmpty() &&
            !recipeNameEditText.text.isBlank()
        )
          return@OnFocusChangeListener
        this.recipe?.name?.let { name -> recipeNameEditText.setText(name) }
      }
    // The title shows the name passed to bind, and nothing here updates it when the name field
    // changes.
    rootView.findViewById<TextView?>(R.id.tvTitle)?.text = recipe.name
  }

  // GONE rather than INVISIBLE, so the hidden button group frees its space in the layout.
  fun setButtonsVisible(visible: Boolean) {
    rootView.findViewById<View?>(R.id.buttons)
      ?.visibility = if (visible) VISIBLE else GONE
  }

  interface RecipeActionsListener {
    fun onRecipeNameChanged(name: String)
    fun onCategorySelected(category: EJuiceCategory)
    fun onModifyRecipe()
    fun onCloneRecipe()
    fun onDeleteRecipe()
    fun onMixItNow()
  }

  // getOrNull turns a position outside the category list, or a pick while categories is still
  // null, into a no-op.
  private inner class CategorySelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      categories?.getOrNull(position)
        ?.let { category -> listener?.onCategorySelected(category) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }
}
