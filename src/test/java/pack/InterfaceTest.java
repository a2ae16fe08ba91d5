/*
 * Tests the Maya multiplication window by clicking its own buttons: choosing a digit per position,
 * running the calculation, resetting, and closing the description. Before each test the static
 * valueArray is zeroed. After each test the static larghezza is restored and every frame is
 * disposed, so state held on Interface does not leak between tests. Helpers enter digits, find the
 * visible window and read the result off the lattice.
 */
package pack;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the window, driven through its own buttons, and the rules of the lattice.
 */
public class InterfaceTest {
	/**
	 * Captures the static width before any test changes it, so chiudi can put it back.
	 */
	int larghezza = Interface.larghezza;

	@Before
	public void azzera(){
		// Without this, digits chosen in an earlier test would carry into the next one.
		Arrays.fill(Interface.valueArray, 0);
	}

	@After
	public void chiudi(){
		Interface.larghezza = larghezza;
		// Also disposes windows opened by main or reset, so finestraVisibile cannot return a stale
		// one.
		for(Frame f : Frame.getFrames())
			f.dispose();
	}

	//SUPPORTO
	static void inserisci(Interface w, int posizione, int cifra){
		// Entering a digit takes two clicks: the position's plus button opens the number list,
		// then the digit button sets the value.
		w.plus[posizione].doClick();
		w.num[cifra].doClick();
	}

	static Interface finestraVisibile(){
		// Reaches windows created inside main or reset, which the test holds no reference to;
		// returns null if none is visible.
		for(Frame f : Frame.getFrames())
			if(f instanceof Interface && f.isVisible())
				return (Interface) f;
		return null;
	}

	// The result digits, from column 0 top down and then along row 4.
	static long risultato(Elemento[][] m){
		long r = 0;
		// Seven digits, most significant first, so 1234*567 = 699678 is read as 0699678.
		for(int i=1; i<4; i++) r = r*10 + m[i][0].getUnita();
		for(int j=1; j<5; j++) r = r*10 + m[4][j].getUnita();
		return r;
	}

	//TEST
	@Test
	public void avvioApreLaFinestraMayaDellaLarghezzaGiusta() throws InterruptedException{
		// Each case is screen width, expected window width and expected height.
		int[][] casi = {{1366, 1200, 650}, {1300, 1300, 650}, {1000, 1000, 580}};
		for(int[] caso : casi){
			Interface.larghezza = caso[0];
			Interface.main(new String[0]);
			Interface w = finestraVisibile();
			// Without a window manager the X server may first report the window at its size
			// before setBounds: wait for the last report.
			long fine = System.currentTimeMillis() + 5000;
			while((w.getWidth() != caso[1] || w.getHeight() != caso[2]) && System.currentTimeMillis() < fine)
				Thread.sleep(50);
			assertEquals("Maya", w.getTitle());
			assertEquals(caso[1], w.getWidth());
			assertEquals(caso[2], w.getHeight());
			assertEquals("N x 1000(10^3)", w.didascalia[0].getText());
			assertEquals("N x 1(10^0)", w.didascalia[6].getText());
			assertTrue(w.descrizione.isVisible() && w.reset.isVisible());
			// The calculate button starts visible only when the width is above 1024.
			assertEquals(caso[0] > 1024, w.calcola.isVisible());
			w.dispose();
		}
	}

	@Test
	public void unaCifraScelta(){
		Interface w = new Interface();
		w.plus[1].doClick();
		assertEquals(Color.RED, w.plus[1].getBackground());
		assertTrue(w.elencoNumeri.isVisible());
		w.num[7].doClick();
		assertEquals(7, Interface.getBoxValue(1));
		assertTrue(w.label[1].isVisible() && w.label[1].getIcon() != null);
		assertFalse(w.plus[1].isVisible() || w.elencoNumeri.isVisible());
	}

	@Test
	public void calcolaMoltiplicaSulReticolo(){
		Interface w = new Interface();
		// Positions 0 to 6 get digits 1 to 7, which the assertion below reads as 1234 times 567.
		for(int i=0; i<7; i++)
			inserisci(w, i, i+1);
		w.calcola.doClick();
		Elemento[][] m = w.matrix.getMatrix();
		assertEquals(1234L*567, risultato(m));
		assertEquals(2, m[3][4].getRip());
		assertEquals(8, m[3][4].getValue());
		assertNotNull(w.down[11].getIcon());
		assertNotNull(w.up[11].getIcon());
		assertNull(w.up[0].getIcon());
		for(int l=0; l<12; l++)
			assertTrue(w.slash[l].isVisible());
		for(int s=0; s<7; s++)
			assertNotNull(w.risUnita[s].getIcon());
	}

	@Test
	public void posizioniNonScelteValgonoZero(){
		Interface.larghezza = 1000;
		Interface w = new Interface();
		// On a 1000-wide screen, plus buttons 2 and 4 stay hidden until the description is closed.
		w.chiudiDescr.doClick();
		inserisci(w, 0, 2);
		inserisci(w, 6, 3);
		w.calcola.doClick();
		// Position 0 is the thousands and position 6 the units, so 2000 times 3 gives 6000;
		// unchosen positions count as zero.
		assertEquals(6000, risultato(w.matrix.getMatrix()));
		for(int i=1; i<6; i++){
			assertFalse(w.plus[i].isVisible());
			assertTrue(w.label[i].isVisible() && w.label[i].getIcon() != null);
			assertTrue(w.label[i].getWidth() > 0);
		}
	}

	@Test
	public void resetApreUnaFinestraAZero(){
		Interface w = new Interface();
		w.setVisible(true);
		inserisci(w, 0, 5);
		w.reset.doClick();
		// Reset disposes the old window and opens a fresh one.
		assertFalse(w.isDisplayable());
		Interface nuova = finestraVisibile();
		assertEquals("Maya", nuova.getTitle());
		for(int i=0; i<7; i++)
			assertEquals(0, Interface.getBoxValue(i));
		assertTrue(nuova.plus[0].isVisible());
	}

	@Test
	public void chiudiDescrizioneSuSchermoStretto(){
		Interface.larghezza = 1000;
		Interface w = new Interface();
		assertFalse(w.plus[2].isVisible() || w.plus[4].isVisible() || w.calcola.isVisible());
		w.chiudiDescr.doClick();
		assertFalse(w.descrizione.isVisible());
		assertTrue(w.calcola.isVisible());
		for(int i=2; i<7; i++)
			assertTrue(w.plus[i].isVisible());
		for(int i=4; i<7; i++)
			assertTrue(w.didascalia[i].isVisible());
	}
}
