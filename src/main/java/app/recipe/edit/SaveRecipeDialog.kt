/*
 * Shows a dialog where the user names a recipe and saves it. The recipe comes from the "recipe"
 * parcelable argument; onActivityCreated hands it to the presenter, pre-fills the name field,
 * disables the save button and launches recipeReceived on the presenter's scope. Name edits and
 * category selections update the presenter's fields and call updateSaveButton, and the save button
 * launches savePressed. Cancel and close hide the keyboard and dismiss; saveRecipe does the same,
 * then passes the presenter's recipe to the RecipeSavedListener.
 */
package app.recipe.edit

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import app.presentation.RecipeSavePresenter
import app.presentation.recipeReceived
import app.presentation.savePressed
import app.recipe.callbacks.ShareCallback
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/** Dialog for naming and saving a recipe. */
class SaveRecipeDialog(private val listener: RecipeSavedListener) : InjectableFragmentBase(),
        View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, ShareCallback
{

    // Receives the recipe from saveRecipe, after dismiss() has been called.
    interface RecipeSavedListener {
        fun onRecipeSaved(recipe: EJuiceRecipe)
    }

    // Set in onCreateView; every later lookup dereferences it with !!, so it must exist before
    // onActivityCreated.
    @JvmField var dialogView: View? = null
    // Reading this lateinit property before it is assigned throws, so it must be set before
    // onActivityCreated runs.
    lateinit var presenter: RecipeSavePresenter

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        val args = arguments!!
        val recipe = args.getParcelable<EJuiceRecipe>("recipe")!!
        // Assigned before setText below, so the pre-filled name passes the null check in
        // afterTextChanged and reaches presenter.name.
        presenter.recipe = recipe
        // Only a non-empty name is pre-filled; the cursor then moves to its end, e.g. index 5 for
        // the name Mango.
        if (recipe.name.isNotEmpty()) {
            val initialText = recipe.name
            (presenter.view as SaveRecipeDialog).dialogView!!.findViewById<EditText>(R.id.etRecipeName).setText(initialText)
            (presenter.view as SaveRecipeDialog).dialogView!!.findViewById<EditText>(R.id.etRecipeName).setSelection(initialText.length)
        }

        val saveButton = (presenter.view as SaveRecipeDialog).dialogView!!.findViewById<MaterialButton>(R.id.buttonBlue)
        saveButton.isEnabled = false

        presenter.scope.launch {
            recipeReceived(presenter, recipe)
        }
    }

    override fun afterTextChanged(editable: Editable?)
    {
        val text = editable.toString()
        // Text is ignored until a recipe has been set on the presenter.
        presenter.recipe?.let {
            presenter.name = text
            presenter.updateSaveButton()
        }
    }

    override fun onClick(view: View?)
    {
        when (view!!.id) {
            // Save button
            R.id.buttonBlue -> presenter.scope.launch {
                savePressed(presenter)
            }
            // Cancel button
            R.id.buttonRed -> hideKeyboard()
            // Close button
            R.id.ivClose -> hideKeyboard()
            else -> {
                //empty
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int)
    {
        //empty
    }

    override fun onNothingSelected(parent: AdapterView<*>?)
    {
        //empty
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
    {
        // The position indexes presenter.categories; nothing happens while that list is still
        // null.
        presenter.categories?.let {
            presenter.id = it[position].id
            presenter.updateSaveButton()
        }
    }

    override fun onResumed()
    {
        //empty
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int)
    {
        //empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_save_recipe, container, false)
        dialogView!!.findViewById<MaterialButton>(R.id.buttonBlue).setOnClickListener(this)
        dialogView!!.findViewById<MaterialButton>(R.id.buttonRed).setOnClickListener(this)
        dialogView!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        dialogView!!.findViewById<EditText>(R.id.etRecipeName).addTextChangedListener(this)
        return dialogView
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    /** Hides the keyboard and closes the dialog. */
    private fun hideKeyboard()
    {
        // hide keyboard
        val inputMethodManager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the name field's window token; flag 0 asks for no special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(dialogView!!.findViewById<EditText>(R.id.etRecipeName).windowToken, 0)
        dismiss()
    }

    override fun saveRecipe()
    {
        hideKeyboard()
        // Throws if the presenter's recipe is null, after dismiss() has already been called.
        listener.onRecipeSaved(presenter.recipe!!)
    }
}
